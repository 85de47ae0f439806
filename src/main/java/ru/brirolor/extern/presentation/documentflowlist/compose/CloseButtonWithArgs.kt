/*
 * Captures the tint, click handler and modifier once, so the close button can be passed as a plain
 * composable lambda and redrawn with identical arguments on each invocation.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Повторно отрисовывает кнопку закрытия с теми же аргументами
 */
internal class CloseButtonWithArgs(
    private val tint: Color,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CloseButton(color = tint, onClick = onClick, modifier = modifier)
    }

}
