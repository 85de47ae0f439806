/*
 * Draws the solid circled-x close icon with the tint fixed at construction. Every invoke uses that
 * same color, so a different tint needs a new instance.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.brirolor.design_compose_icons.actionsAndStatuses.xCircle.XCircle24Solid
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * Иконка кнопки закрытия
 */
internal class CloseButtonIcon(private val tint: Color) {

    @Composable
    fun invoke() {
        ExternIcon(XCircle24Solid, null, tint = tint)
    }

}
