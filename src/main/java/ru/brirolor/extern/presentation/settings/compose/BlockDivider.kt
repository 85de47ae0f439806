/*
 * Draws a one-pixel-thick horizontal line in the divider colour, inset 16dp from both sides so
 * that it lines up with the padded rows it separates.
 */
package ru.brirolor.extern.presentation.settings.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.brirolor.extern.common.shared.presentation.ExternColors

@Composable
fun BlockDivider(
    modifier: Modifier = Modifier,
) {
    // Padding is added after the caller's modifier, so any width set by the caller includes the
    // 16dp insets.
    Divider(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        color = ExternColors.divider,
        thickness = 1.dp,
    )
}
