/*
 * Supplies fixed toolbar slots: an empty actions row and a 24 dp black back-arrow navigation icon.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose_icons.arrows.arrowALeft.ArrowALeft24Regular
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * Each lambda is stored once on this object as a JvmField, so every caller reuses the same
 * instance.
 */
object ComposableSingletonsKonturToolbarKt {

    // Empty toolbar actions
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { }

    // Back arrow navigation icon
    @JvmField
    val lambda2: @Composable () -> Unit = {
        ExternIcon(ArrowALeft24Regular, null, Modifier.size(24.dp), Color.Black)
    }
}
