package ru.brirolor.design_compose_icons.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stands in for an icon whose paths are not in the kit: one solid circle filling a size x size
 * viewport, in the same fill as the drawn icons.
 */
internal fun placeholderIcon(name: String, size: Float): ImageVector = ImageVector.Builder(
    name = name,
    defaultWidth = size.dp,
    defaultHeight = size.dp,
    viewportWidth = size,
    viewportHeight = size,
).apply {
    path(fill = SolidColor(Color(red = 34, green = 34, blue = 34, alpha = 255))) {
        val r = size / 2
        moveTo(0f, r)
        arcToRelative(r, r, 0f, true, true, size, 0f)
        arcToRelative(r, r, 0f, true, true, -size, 0f)
        close()
    }
}.build()
