/*
 * Draws a Material divider of fixed 1.dp thickness; its color defaults to the background color
 * from LocalColors, read when it is composed.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.brirolor.extern.common.shared.presentation.LocalColors

@Composable
fun ExternDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.background,
) {
    Divider(
        modifier = modifier,
        color = color,
        thickness = 1.dp
    )
}
