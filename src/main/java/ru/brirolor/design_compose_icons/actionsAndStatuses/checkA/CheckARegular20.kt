/*
 * Defines a 20dp check-mark icon as a lazily built ImageVector that is cached after first use. The
 * getter checks the private field, builds the vector only when the field is null, stores the
 * result and returns it. The icon has the same single filled shape and dark gray color as the 16dp
 * variant, drawn with its own coordinates.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.checkA

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Starts as null and keeps the built vector after the first read of CheckA20Regular.
 */
private var _checkA20Regular: ImageVector? = null
public val CheckA20Regular: ImageVector
    get() {
        // After the first build, every read returns this same instance.
        if (_checkA20Regular != null) {
            return _checkA20Regular!!
        }
        // The viewport is 20 by 20, the same as the default size in dp, so one path unit maps to
        // one dp.
        _checkA20Regular = Builder(
            name = "CheckA20Regular",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f,
        ).apply {
            group {
                // Only a fill is given, so strokeLineMiter changes nothing in the drawn result.
                path(
                    fill = SolidColor(
                        Color(
                            red = 34,
                            green = 34,
                            blue = 34,
                            alpha = 255,
                        ),
                    ),
                    strokeLineMiter = 4.0f,
                ) {
                    // The path outlines a closed band in the shape of a check mark, and the curves
                    // round the tips and the bottom joint.
                    moveTo(17.9858f, 4.6259f)
                    curveTo(18.2787f, 4.9188f, 18.2787f, 5.3937f, 17.9858f, 5.6866f)
                    lineTo(9.4451f, 14.2272f)
                    curveTo(8.3773f, 15.2951f, 6.646f, 15.2951f, 5.5781f, 14.2272f)
                    lineTo(2.4072f, 11.0562f)
                    curveTo(2.1143f, 10.7633f, 2.1143f, 10.2885f, 2.4072f, 9.9956f)
                    curveTo(2.7001f, 9.7027f, 3.1749f, 9.7027f, 3.4678f, 9.9956f)
                    lineTo(6.6388f, 13.1666f)
                    curveTo(7.1209f, 13.6486f, 7.9024f, 13.6486f, 8.3845f, 13.1666f)
                    lineTo(16.9251f, 4.6259f)
                    curveTo(17.218f, 4.333f, 17.6929f, 4.333f, 17.9858f, 4.6259f)
                    close()
                }
            }
        }.build()

        // The field was just set, so the !! here always succeeds.
        return _checkA20Regular!!
    }
