package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.brirolor.design_compose_icons.actionsAndStatuses.xCircle.xCircle24Solid
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * Иконка кнопки закрытия
 */
internal class CloseButtonIcon(private val tint: Color) : @Composable () -> Unit {

    /**
     * The tint is fixed when the instance is created. Changing it requires a new instance.
     */
    @Composable
    override fun invoke() {
        ExternIcon(xCircle24Solid, null, tint = tint)
    }

}
