/*
 * Builds TimeClock16Regular once on first read and caches it in the private field at the file's
 * end. Two filled paths share one group on a 16 by 16 viewport. A non-zero path draws the clock
 * hands and an even-odd path draws a ring around them.
 */
package ru.brirolor.design_compose_icons.mainSection.timeClock

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val TimeClock16Regular: ImageVector
  get() {
    // The !! is required since a mutable top-level property cannot be smart-cast.
    if (_timeClock16Regular != null) return _timeClock16Regular!!

    _timeClock16Regular = ImageVector.Builder(
        name = "TimeClock16Regular",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f,
      ).apply {
        group {
          path(
            fillAlpha = 1.0f,
            fill = SolidColor(Color(0xFF222222)),
            pathFillType = PathFillType.NonZero,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
          ) {
            // Hands outline: a vertical bar 1.5 wide (x 7 to 8.5) with a round cap at y 3.95,
            // which bends at its foot into a 1.5-thick arm running down-right to a round end near
            // (11, 9.3).
            moveTo(8.5f, 4.6986f)
            curveTo(8.5f, 4.2844f, 8.1642f, 3.9486f, 7.75f, 3.9486f)
            curveTo(7.3358f, 3.9486f, 7.0f, 4.2844f, 7.0f, 4.6986f)
            verticalLineTo(7.3734f)
            curveTo(7.0f, 8.044f, 7.3832f, 8.6556f, 7.9867f, 8.9481f)
            lineTo(10.1212f, 9.9827f)
            curveTo(10.4939f, 10.1634f, 10.9425f, 10.0077f, 11.1232f, 9.6349f)
            curveTo(11.3039f, 9.2622f, 11.1482f, 8.8136f, 10.7754f, 8.6329f)
            lineTo(8.641f, 7.5983f)
            curveTo(8.5548f, 7.5565f, 8.5f, 7.4692f, 8.5f, 7.3734f)
            verticalLineTo(4.6986f)
            close()
          }
          path(
            fillAlpha = 1.0f,
            fill = SolidColor(Color(0xFF222222)),
            pathFillType = PathFillType.EvenOdd,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
          ) {
            // Outer circle: centre (8, 8), radius 7, as four cubic arcs; the control offset 8 −
            // 4.134 = 3.866 is 7 × 0.5523, the usual quarter-circle factor.
            moveTo(8.0f, 1.0f)
            curveTo(4.134f, 1.0f, 1.0f, 4.134f, 1.0f, 8.0f)
            curveTo(1.0f, 11.866f, 4.134f, 15.0f, 8.0f, 15.0f)
            curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
            curveTo(15.0f, 4.134f, 11.866f, 1.0f, 8.0f, 1.0f)
            close()
            // Inner circle has radius 5.5 (offset 3.0376 = 5.5 × 0.5523), so the ring is 1.5 thick
            // like the hands.
            moveTo(2.5f, 8.0f)
            curveTo(2.5f, 4.9624f, 4.9624f, 2.5f, 8.0f, 2.5f)
            curveTo(11.0376f, 2.5f, 13.5f, 4.9624f, 13.5f, 8.0f)
            curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
            curveTo(4.9624f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
            close()
          }
        }
      }.build()

    return _timeClock16Regular!!
  }

private var _timeClock16Regular: ImageVector? = null
