/*
 * Holds a composable slot lambda that draws CelebrationGiftBox20Regular through ExternIcon with a
 * null second argument.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import ru.brirolor.design_compose_icons.additional.celebrationGiftBox.CelebrationGiftBox20Regular
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * As a value of this function type, it can be passed straight into any composable slot parameter.
 */
internal val celebrationGiftBoxIcon: @Composable () -> Unit = {
    ExternIcon(CelebrationGiftBox20Regular, null)
}
