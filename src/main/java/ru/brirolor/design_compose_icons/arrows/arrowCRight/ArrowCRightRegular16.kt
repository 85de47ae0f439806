/*
 * Builds ArrowCRight16Regular with ImageVector.Builder on first read, stores it in the private
 * field at the file's end and returns that same instance on every later read; its one filled path
 * is a right-pointing chevron.
 */
package ru.brirolor.design_compose_icons.arrows.arrowCRight

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ArrowCRight16Regular: ImageVector
  get() {
    // The !! is needed because Kotlin never smart-casts a mutable top-level property after a null
    // check.
    if (_arrowCRight16Regular != null) return _arrowCRight16Regular!!

    // Viewport and default size are both 16, so one path unit is 1 dp at default size.
    _arrowCRight16Regular = ImageVector.Builder(
        name = "ArrowCRight16Regular",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f,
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
            // Arms are 1.5 units thick: the outer edge lies on y = x − 3.56 and the inner edge on
            // y = x − 1.44, which is 2.12 apart on x and 1.5 apart perpendicular; the curves round
            // both ends and the tip.
            moveTo(5.4697f, 2.9697f)
            curveTo(5.7626f, 2.6768f, 6.2374f, 2.6768f, 6.5303f, 2.9697f)
            lineTo(10.3232f, 6.7626f)
            curveTo(11.0066f, 7.446f, 11.0066f, 8.5541f, 10.3232f, 9.2375f)
            lineTo(6.5303f, 13.0303f)
            curveTo(6.2374f, 13.3232f, 5.7626f, 13.3232f, 5.4697f, 13.0303f)
            curveTo(5.1768f, 12.7374f, 5.1768f, 12.2626f, 5.4697f, 11.9697f)
            lineTo(9.2626f, 8.1768f)
            curveTo(9.3602f, 8.0792f, 9.3602f, 7.9209f, 9.2626f, 7.8232f)
            lineTo(5.4697f, 4.0303f)
            curveTo(5.1768f, 3.7374f, 5.1768f, 3.2626f, 5.4697f, 2.9697f)
            close()
          }
        }
      }.build()

    return _arrowCRight16Regular!!
  }

private var _arrowCRight16Regular: ImageVector? = null
