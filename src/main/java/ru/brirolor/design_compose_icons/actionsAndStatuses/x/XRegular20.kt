/*
 * Draws a 20 by 20 X as one filled path and builds it only once. The getter returns the private
 * field if it is set. Otherwise it runs ImageVector.Builder, stores the built vector in the field
 * and returns it. The field is declared below the getter, which Kotlin allows for top-level
 * properties.
 */
package ru.brirolor.design_compose_icons.actionsAndStatuses.x

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@get:Suppress("SpellCheckingInspection")
val X20Regular: ImageVector
    get() {
        // After the first build, every read returns the same instance, so the builder runs only
        // while the field is null.
        if (_x20Regular != null) {
            return _x20Regular!!
        }
        // The 20.dp default size equals the 20-unit viewport, so at default size one path unit is
        // one dp.
        _x20Regular = ImageVector.Builder(
            name = "X20Regular",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            group {
                // One subpath traces the outline of both crossed strokes. Its fill is a fixed
                // opaque ARGB color.
                path(fill = SolidColor(Color(0xFF222222))) {
                    // Each curveTo rounds one stroke end, and each pair of lineTo runs along an
                    // arm to a notch near the centre. For example, (5.042, 3.9814) to (10.0001,
                    // 8.9395) moves 4.9581 on both axes, which is a 45 degree edge.
                    moveTo(3.9814f, 3.9814f)
                    curveTo(4.2743f, 3.6885f, 4.7492f, 3.6885f, 5.042f, 3.9814f)
                    lineTo(10.0001f, 8.9395f)
                    lineTo(14.9582f, 3.9814f)
                    curveTo(15.2511f, 3.6885f, 15.726f, 3.6885f, 16.0189f, 3.9814f)
                    curveTo(16.3118f, 4.2743f, 16.3118f, 4.7492f, 16.0189f, 5.042f)
                    lineTo(11.0608f, 10.0001f)
                    lineTo(16.0189f, 14.9582f)
                    curveTo(16.3118f, 15.2511f, 16.3118f, 15.726f, 16.0189f, 16.0189f)
                    curveTo(15.726f, 16.3118f, 15.2511f, 16.3118f, 14.9582f, 16.0189f)
                    lineTo(10.0001f, 11.0608f)
                    lineTo(5.042f, 16.0189f)
                    curveTo(4.7492f, 16.3118f, 4.2743f, 16.3118f, 3.9814f, 16.0189f)
                    curveTo(3.6885f, 15.726f, 3.6885f, 15.2511f, 3.9814f, 14.9582f)
                    lineTo(8.9395f, 10.0001f)
                    lineTo(3.9814f, 5.042f)
                    curveTo(3.6885f, 4.7492f, 3.6885f, 4.2743f, 3.9814f, 3.9814f)

                    // The last curve already ends at the start point (3.9814, 3.9814), so close()
                    // adds no visible segment.
                    close()
                }
            }
        }.build()
        return _x20Regular!!
    }

/**
 * Backing cache for X20Regular; it is null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _x20Regular: ImageVector? = null
