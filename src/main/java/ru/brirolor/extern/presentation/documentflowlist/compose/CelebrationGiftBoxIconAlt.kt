/*
 * Holds a second composable slot lambda that draws the same CelebrationGiftBox20Regular icon,
 * which newYearBanner uses as its iconPainter.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import ru.brirolor.design_compose_icons.additional.celebrationGiftBox.CelebrationGiftBox20Regular
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * Its body matches celebrationGiftBoxIcon, but the two values can be changed independently.
 */
internal val celebrationGiftBoxIconAlt: @Composable () -> Unit = {
    ExternIcon(CelebrationGiftBox20Regular, null)
}
