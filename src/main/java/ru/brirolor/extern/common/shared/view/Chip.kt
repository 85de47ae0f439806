/*
 * Draws a pill-shaped label whose background, text colour and text style all follow isSelected.
 * The chip keeps no selection state of its own, so the caller must hold the Boolean and pass the
 * new value back in after onSelectionChanged reports it.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.presentation.LocalColors

@Composable
fun Chip(
    name: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onSelectionChanged: ((Boolean) -> Unit) = { },
) {
    val colors = LocalColors.current
    // Unselected chips use the screen background colour. RoundedCornerShape(50) below rounds each
    // corner by half the height, which gives the pill shape.
    val primaryColor: Color = if (isSelected) colors.primary else (colors.background)

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = primaryColor,
    ) {
        Box(
            modifier = Modifier
                .toggleable(
                    isSelected,
                    onValueChange = onSelectionChanged
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            val textStyle = if (isSelected) LocalTypography.current.buttonMediumS else LocalTypography.current.buttonRegularS
            val textColor: Color = if (isSelected) LocalColors.current.onPrimary else LocalColors.current.text
            Text(
                text = name,
                color = textColor,
                style = textStyle
            )
        }
    }
}
