/*
 * Holds two reusable composable lambdas for the document flow screen: a plain divider, and a 32 dp
 * full-width spacer in the theme's light background.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.view.ExternDivider

val lambda1: @Composable () -> Unit = {
    ExternDivider()
}

/**
 * Runs only as lazy list item content and reads LocalColors.current, so a composition providing
 * LocalColors must enclose it.
 */
val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(32.dp)
            .fillMaxWidth()
            .background(LocalColors.current.lightBackground)
    )
}
