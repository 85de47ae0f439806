/*
 * Defines a 16dp check-mark icon as a lazily built, cached ImageVector. The public getter builds
 * the vector on first access, stores it in the private nullable field and returns that stored
 * instance on each later read. The icon is one filled path in opaque dark gray.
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
 * Null until CheckA16Regular is first read, and it holds the built icon from then on.
 */
private var _checkA16Regular: ImageVector? = null
public val CheckA16Regular: ImageVector
    get() {
        // Once the icon is built, this returns the cached instance without building it again.
        if (_checkA16Regular != null) {
            return _checkA16Regular!!
        }
        // The viewport matches the default size, so at 16dp one path unit equals one dp.
        _checkA16Regular = Builder(
            name = "CheckA16Regular",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            group {
                // strokeLineMiter has no visible effect because the path sets only a fill and no
                // stroke.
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
                    // The coordinates trace the check mark's outline as a closed band, and the
                    // curveTo segments round the arm ends and the joint.
                    moveTo(14.8947f, 3.5947f)
                    curveTo(15.1876f, 3.8876f, 15.1876f, 4.3624f, 14.8947f, 4.6553f)
                    lineTo(8.0622f, 11.4878f)
                    curveTo(7.1493f, 12.4007f, 5.6693f, 12.4007f, 4.7565f, 11.4878f)
                    lineTo(2.2197f, 8.951f)
                    curveTo(1.9268f, 8.6582f, 1.9268f, 8.1833f, 2.2197f, 7.8904f)
                    curveTo(2.5126f, 7.5975f, 2.9874f, 7.5975f, 3.2803f, 7.8904f)
                    lineTo(5.8171f, 10.4272f)
                    curveTo(6.1442f, 10.7542f, 6.6745f, 10.7542f, 7.0015f, 10.4272f)
                    lineTo(13.834f, 3.5947f)
                    curveTo(14.1269f, 3.3018f, 14.6018f, 3.3018f, 14.8947f, 3.5947f)
                    close()
                }
            }
        }.build()

        // The !! cannot fail because the field was assigned just above.
        return _checkA16Regular!!
    }
