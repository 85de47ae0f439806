/*
 * Holds a shared composable that draws one line of search-field placeholder text. It runs in an
 * AnimatedContentScope whose target value is the placeholder string, so each change of that string
 * animates the old and new text.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import ru.brirolor.design_compose.LocalTypography

/**
 * animateEnterExit works only with the AnimatedContentScope receiver. The 300 ms fade-in is longer
 * than the 200 ms fade-out, so the old text is gone before the new one is fully shown. Ellipsis
 * with maxLines 1 keeps a long placeholder on a single line.
 */
object ComposableSingletonsAppSearchFieldKt {

    // Placeholder text that fades in and out whenever the placeholder changes
    @OptIn(ExperimentalAnimationApi::class)
    @JvmField
    val lambda1: @Composable AnimatedContentScope.(String) -> Unit = { targetPlaceholder ->
        Text(
            text = targetPlaceholder,
            modifier = Modifier
                .fillMaxWidth()
                .animateEnterExit(
                    enter = fadeIn(tween(300, easing = LinearEasing)),
                    exit = fadeOut(tween(200, easing = LinearEasing)),
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.bodyM,
        )
    }
}
