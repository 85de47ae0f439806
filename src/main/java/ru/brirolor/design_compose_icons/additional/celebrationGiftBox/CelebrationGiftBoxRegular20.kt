/*
 * Builds a 20 by 20 gift box with a bow and caches it in a private field on the first read. It
 * uses one path with seven subpaths. The first subpath is the solid outer silhouette. Each later
 * one lies inside it, and under the even-odd rule it becomes a hole. The strips left between the
 * holes form the 1.5-unit outline, the ribbon and the band under the lid.
 */
package ru.brirolor.design_compose_icons.additional.celebrationGiftBox

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@get:Suppress("SpellCheckingInspection")
val CelebrationGiftBox20Regular: ImageVector
    get() {
        if (_celebrationGiftBox20Regular != null) {
            return _celebrationGiftBox20Regular!!
        }
        _celebrationGiftBox20Regular = ImageVector.Builder(
            name = "CelebrationGiftBox20Regular",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            group {
                // EvenOdd makes every inner subpath cut through the silhouette. Changing the fill
                // type would fill the holes back in.
                path(
                    fill = SolidColor(Color(0xFF222222)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer silhouette, traced from the right bow loop clockwise. The lid spans x
                    // 2 to 18, the body x 3 to 17, and the bottom edge is at y 18.
                    moveTo(12.1367f, 1.4846f)
                    curveTo(13.4159f, 0.931f, 14.9797f, 1.3745f, 15.6347f, 2.6869f)
                    curveTo(16.0091f, 3.437f, 15.9828f, 4.2909f, 15.6413f, 5.0f)
                    // This reaches the lid's top edge at y 5, where the right bow loop meets the
                    // lid.
                    horizontalLineTo(16.3125f)
                    curveTo(17.2445f, 5.0f, 18.0f, 5.7555f, 18.0f, 6.6875f)
                    verticalLineTo(8.8125f)
                    // This curve steps in from the lid's right edge (x 18) to the body wall (x 17)
                    // at y 10.3541. The left side mirrors it, stepping from x 2 to x 3.
                    curveTo(18.0f, 9.4997f, 17.5893f, 10.0909f, 17.0f, 10.3541f)
                    verticalLineTo(15.75f)
                    // The bottom corner has radius 2.25 (17 - 14.75). The hole's matching corner
                    // has radius 0.75, which keeps the wall 1.5 thick.
                    curveTo(17.0f, 16.9927f, 15.9926f, 18.0f, 14.75f, 18.0f)
                    horizontalLineTo(5.25f)
                    curveTo(4.0074f, 18.0f, 3.0f, 16.9927f, 3.0f, 15.75f)
                    verticalLineTo(10.3541f)
                    curveTo(2.4107f, 10.0909f, 2.0f, 9.4997f, 2.0f, 8.8125f)
                    verticalLineTo(6.6875f)
                    curveTo(2.0f, 5.7555f, 2.7555f, 5.0f, 3.6875f, 5.0f)
                    horizontalLineTo(4.3587f)
                    curveTo(4.0172f, 4.2909f, 3.9909f, 3.437f, 4.3653f, 2.6869f)
                    curveTo(5.0202f, 1.3745f, 6.5841f, 0.931f, 7.8633f, 1.4846f)
                    // The two bow curves meet at (10, 3.5681), the dip between the loops.
                    curveTo(8.9081f, 1.9368f, 9.5794f, 2.7944f, 10.0f, 3.5681f)
                    curveTo(10.4206f, 2.7944f, 11.0919f, 1.9368f, 12.1367f, 1.4846f)

                    close()

                    // Left lid panel hole, x 3.5 to 9.25 and y 6.5 to 9. It sits 1.5 inside the
                    // lid's outer edge at x 2.
                    moveTo(9.25f, 6.5f)
                    horizontalLineTo(3.6875f)
                    curveTo(3.584f, 6.5f, 3.5f, 6.584f, 3.5f, 6.6875f)
                    verticalLineTo(8.8125f)
                    curveTo(3.5f, 8.9161f, 3.584f, 9.0f, 3.6875f, 9.0f)
                    horizontalLineTo(9.25f)
                    verticalLineTo(6.5f)

                    close()

                    // Hole inside the left bow loop. Its bottom edge runs along y 5, so it meets
                    // the top of the lid.
                    moveTo(9.0061f, 5.0f)
                    curveTo(8.9578f, 4.8709f, 8.9018f, 4.7341f, 8.8371f, 4.5939f)
                    curveTo(8.5055f, 3.8749f, 8.0003f, 3.1784f, 7.2675f, 2.8612f)
                    curveTo(6.635f, 2.5875f, 5.9669f, 2.8368f, 5.7074f, 3.3567f)
                    curveTo(5.4364f, 3.8998f, 5.6684f, 4.5953f, 6.2184f, 4.8684f)
                    curveTo(6.372f, 4.9446f, 6.5793f, 4.9919f, 6.8548f, 5.0f)
                    horizontalLineTo(9.0061f)

                    close()

                    // Hole inside the right bow loop, mirroring the left one around x 10.
                    moveTo(13.7816f, 4.8684f)
                    curveTo(13.628f, 4.9446f, 13.4207f, 4.9919f, 13.1452f, 5.0f)
                    horizontalLineTo(10.9939f)
                    curveTo(11.0422f, 4.8709f, 11.0982f, 4.7341f, 11.1629f, 4.5939f)
                    curveTo(11.4945f, 3.8749f, 11.9997f, 3.1784f, 12.7325f, 2.8612f)
                    curveTo(13.365f, 2.5875f, 14.0331f, 2.8368f, 14.2926f, 3.3567f)
                    curveTo(14.5636f, 3.8998f, 14.3316f, 4.5953f, 13.7816f, 4.8684f)

                    close()

                    // Right lid panel hole. Between x 9.25 and 10.75 the gap between the two lid
                    // panels stays filled as a 1.5-wide ribbon.
                    moveTo(10.75f, 9.0f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(16.3125f)
                    curveTo(16.4161f, 6.5f, 16.5f, 6.584f, 16.5f, 6.6875f)
                    verticalLineTo(8.8125f)
                    curveTo(16.5f, 8.9161f, 16.4161f, 9.0f, 16.3125f, 9.0f)
                    horizontalLineTo(10.75f)

                    close()

                    // Right body panel hole, starting at y 10.5. The strip from y 9 to 10.5 stays
                    // filled as the band between the lid and the body.
                    moveTo(10.75f, 10.5f)
                    horizontalLineTo(15.5f)
                    verticalLineTo(15.75f)
                    curveTo(15.5f, 16.1642f, 15.1642f, 16.5f, 14.75f, 16.5f)
                    horizontalLineTo(10.75f)
                    verticalLineTo(10.5f)

                    close()

                    // Left body panel hole. Its bottom-left corner radius is 0.75, matching the
                    // outer 2.25 minus the 1.5 wall.
                    moveTo(9.25f, 10.5f)
                    verticalLineTo(16.5f)
                    horizontalLineTo(5.25f)
                    curveTo(4.8358f, 16.5f, 4.5f, 16.1642f, 4.5f, 15.75f)
                    verticalLineTo(10.5f)
                    horizontalLineTo(9.25f)

                    close()
                }
            }
        }.build()
        // The field was set just above, so this returns the newly built vector.
        return _celebrationGiftBox20Regular!!
    }

/**
 * Backing cache for CelebrationGiftBox20Regular; it is null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _celebrationGiftBox20Regular: ImageVector? = null
