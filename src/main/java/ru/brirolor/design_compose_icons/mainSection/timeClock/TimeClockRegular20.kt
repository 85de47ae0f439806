/*
 * Builds TimeClock20Regular on the first read and keeps it in the private field declared last, so
 * every later read returns the same ImageVector. On a 20 by 20 viewport, one group holds a
 * non-zero path for the hands and an even-odd path for the surrounding ring.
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

val TimeClock20Regular: ImageVector
  get() {
    // The !! is needed because Kotlin will not smart-cast a mutable top-level property.
    if (_timeClock20Regular != null) return _timeClock20Regular!!

    _timeClock20Regular = ImageVector.Builder(
        name = "TimeClock20Regular",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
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
            // Hands: a bar 1.5 wide (x 8.98 to 10.48) with a round cap reaching y 5.69, which
            // curves at its foot into an arm heading down-right to a round end near (13.8, 12.1).
            moveTo(10.4791f, 6.4429f)
            curveTo(10.4791f, 6.0287f, 10.1433f, 5.6929f, 9.7291f, 5.6929f)
            curveTo(9.3148f, 5.6929f, 8.9791f, 6.0287f, 8.9791f, 6.4429f)
            verticalLineTo(9.5662f)
            curveTo(8.9791f, 10.3158f, 9.3982f, 11.0025f, 10.0649f, 11.3451f)
            lineTo(12.7576f, 12.7288f)
            curveTo(13.126f, 12.9181f, 13.5781f, 12.7729f, 13.7675f, 12.4045f)
            curveTo(13.9568f, 12.0361f, 13.8116f, 11.584f, 13.4432f, 11.3947f)
            lineTo(10.7505f, 10.0109f)
            curveTo(10.5839f, 9.9253f, 10.4791f, 9.7536f, 10.4791f, 9.5662f)
            verticalLineTo(6.4429f)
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
            // Outer circle centred at (10, 10.0001) with radius about 8 (10 − 2.0015), drawn as
            // four cubic quarter arcs whose control offset 4.4176 is about 8 × 0.5523.
            moveTo(10.0f, 2.0015f)
            curveTo(5.5824f, 2.0015f, 2.0013f, 5.5826f, 2.0013f, 10.0001f)
            curveTo(2.0013f, 14.4176f, 5.5824f, 17.9987f, 10.0f, 17.9987f)
            curveTo(14.4175f, 17.9987f, 17.9986f, 14.4176f, 17.9986f, 10.0001f)
            curveTo(17.9986f, 5.5826f, 14.4175f, 2.0015f, 10.0f, 2.0015f)
            close()
            // Inner circle has radius 6.4987, exactly 1.5 less than the outer, which sets the
            // ring's thickness.
            moveTo(3.5013f, 10.0001f)
            curveTo(3.5013f, 6.411f, 6.4109f, 3.5015f, 10.0f, 3.5015f)
            curveTo(13.5891f, 3.5015f, 16.4986f, 6.411f, 16.4986f, 10.0001f)
            curveTo(16.4986f, 13.5892f, 13.5891f, 16.4987f, 10.0f, 16.4987f)
            curveTo(6.4109f, 16.4987f, 3.5013f, 13.5892f, 3.5013f, 10.0001f)
            close()
          }
        }
      }.build()

    return _timeClock20Regular!!
  }

/**
 * Starts null; only the getter above assigns it, on first read, and nothing in this file resets
 * it.
 */
private var _timeClock20Regular: ImageVector? = null
