/*
 * Builds a 24 by 24 filled circle with an X cut out of it, then caches it. The getter returns the
 * private field if it is set. Otherwise it builds two subpaths in one path, stores the result and
 * returns it. The cut-out works only because both subpaths share the even-odd fill rule.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.xCircle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@get:Suppress("SpellCheckingInspection")
val XCircle24Solid: ImageVector
    get() {
        // Reads after the first one skip the builder and return the stored vector.
        if (_xCircle24Solid != null) {
            return _xCircle24Solid!!
        }
        _xCircle24Solid = ImageVector.Builder(
            name = "XCircle24Solid",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF222222)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // This draws a circle of radius 10 around (12, 12) in four quarter arcs. The
                    // control offset 5.5228 is 10 times the usual 0.55228 factor for approximating
                    // a quarter circle with one cubic curve.
                    moveTo(12.0f, 22.0f)
                    curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
                    curveTo(22.0f, 6.4771f, 17.5228f, 2.0f, 12.0f, 2.0f)
                    curveTo(6.4771f, 2.0f, 2.0f, 6.4771f, 2.0f, 12.0f)
                    curveTo(2.0f, 17.5228f, 6.4771f, 22.0f, 12.0f, 22.0f)

                    close()

                    // The X outline with rounded ends. Its inner corners sit 1.4142 from the
                    // centre, for example 12 - 1.4142 = 10.5858, which gives arms about 2 units
                    // wide at 45 degrees.
                    moveTo(9.0488f, 7.6346f)
                    curveTo(8.6583f, 7.2441f, 8.0251f, 7.2441f, 7.6346f, 7.6346f)
                    curveTo(7.2441f, 8.0251f, 7.2441f, 8.6583f, 7.6346f, 9.0488f)
                    lineTo(10.5858f, 12.0f)
                    lineTo(7.6346f, 14.9512f)
                    curveTo(7.2441f, 15.3417f, 7.2441f, 15.9749f, 7.6346f, 16.3654f)
                    curveTo(8.0251f, 16.7559f, 8.6583f, 16.7559f, 9.0488f, 16.3654f)
                    lineTo(12.0f, 13.4142f)
                    lineTo(14.9512f, 16.3654f)
                    curveTo(15.3417f, 16.7559f, 15.9749f, 16.7559f, 16.3654f, 16.3654f)
                    curveTo(16.7559f, 15.9749f, 16.7559f, 15.3417f, 16.3654f, 14.9512f)
                    lineTo(13.4142f, 12.0f)
                    lineTo(16.3654f, 9.0488f)
                    curveTo(16.7559f, 8.6583f, 16.7559f, 8.0251f, 16.3654f, 7.6346f)
                    curveTo(15.9749f, 7.2441f, 15.3417f, 7.2441f, 14.9512f, 7.6346f)
                    lineTo(12.0f, 10.5858f)
                    lineTo(9.0488f, 7.6346f)

                    // Closes the X subpath back at (9.0488, 7.6346), where the last lineTo already
                    // ends.
                    close()
                }
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds on this path.
        return _xCircle24Solid!!
    }

/**
 * Backing cache for XCircle24Solid; it is null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _xCircle24Solid: ImageVector? = null
