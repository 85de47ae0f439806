/*
 * Builds Doc20Regular on first read, caches it in the private field at the file's end and returns
 * it after that. One even-odd path with three closed contours on a 20 by 20 viewport draws a
 * rounded rectangle with a cut top-right corner as 1.5-unit outlines.
 */
package ru.brirolor.design_compose_icons.documents.doc

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Doc20Regular: ImageVector
  get() {
    // The !! is needed since a mutable top-level property cannot be smart-cast.
    if (_doc20Regular != null) return _doc20Regular!!

    _doc20Regular = ImageVector.Builder(
        name = "Doc20Regular",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
      ).apply {
        group {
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
            // Outer contour: x 4 to 16, y 2 to 18, with corners of radius 3.25, except the
            // top-right, which is cut diagonally from (10.37, 2) to (16, 7.63).
            moveTo(7.2485f, 2.0015f)
            curveTo(5.4536f, 2.0015f, 3.9985f, 3.4565f, 3.9985f, 5.2515f)
            verticalLineTo(14.7515f)
            curveTo(3.9985f, 16.5464f, 5.4536f, 18.0015f, 7.2485f, 18.0015f)
            horizontalLineTo(12.7485f)
            curveTo(14.5435f, 18.0015f, 15.9985f, 16.5464f, 15.9985f, 14.7515f)
            verticalLineTo(7.6316f)
            curveTo(15.9985f, 7.1674f, 15.8142f, 6.7223f, 15.486f, 6.3941f)
            lineTo(11.6059f, 2.514f)
            curveTo(11.2777f, 2.1858f, 10.8326f, 2.0015f, 10.3684f, 2.0015f)
            horizontalLineTo(7.2485f)
            close()
            // Inner contour sits 1.5 inside the outer one, but its top-right steps down x 9.25 and
            // across y 8.75, staying clear of the corner.
            moveTo(5.4985f, 5.2515f)
            curveTo(5.4985f, 4.285f, 6.282f, 3.5015f, 7.2485f, 3.5015f)
            horizontalLineTo(9.25f)
            verticalLineTo(6.5f)
            curveTo(9.25f, 7.7426f, 10.2574f, 8.75f, 11.5f, 8.75f)
            horizontalLineTo(14.4985f)
            verticalLineTo(14.7515f)
            curveTo(14.4985f, 15.718f, 13.715f, 16.5015f, 12.7485f, 16.5015f)
            horizontalLineTo(7.2485f)
            curveTo(6.282f, 16.5015f, 5.4985f, 15.718f, 5.4985f, 14.7515f)
            verticalLineTo(5.2515f)
            close()
            // This triangle is a second hole; the 1.5-wide band left between it and the step (9.25
            // to 10.75 on x) outlines the cut corner.
            moveTo(14.2205f, 7.25f)
            lineTo(10.75f, 3.7795f)
            verticalLineTo(6.5f)
            curveTo(10.75f, 6.9142f, 11.0858f, 7.25f, 11.5f, 7.25f)
            horizontalLineTo(14.2205f)
            close()
          }
        }
      }.build()

    return _doc20Regular!!
  }

private var _doc20Regular: ImageVector? = null
