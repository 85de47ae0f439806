/*
 * Draws a clickable icon whose tap area and glyph are sized separately, passing click, enabled
 * state and accessibility text to Material's IconButton.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun KonturIconButton(
    icon: Painter,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    iconTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    contentDescription: String? = null,
    onClick: () -> Unit = { }
) {
    // The height size comes after the caller's modifier, so a size the caller already set wins;
    // otherwise the tap area is topAppBarHeight square, whatever iconSize is.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(topAppBarHeight),
        enabled = enabled
    ) {
        // The Color.Unspecified default leaves the painter's own colors untinted, and a null
        // contentDescription marks the icon as decorative for accessibility.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = iconTint
        )
    }
}
