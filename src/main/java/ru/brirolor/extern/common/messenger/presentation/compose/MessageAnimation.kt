/*
 * Shows or hides message content with a vertical expand and shrink animation, and both run over
 * the same tween duration. The direction picks the edge the content grows from and collapses
 * toward. AnimatedVisibility then plays the enter or exit transition whenever isVisible flips.
 */
package ru.brirolor.extern.common.messenger.presentation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.brirolor.extern.common.messenger.presentation.AnimationDirection

@Composable
internal fun MessageAnimation(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    animationDuration: Int = 600,
    animationDirection: AnimationDirection = AnimationDirection.BottomToTop,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // BottomToTop anchors both transitions to the bottom edge, and every other direction falls
    // back to the top edge.
    val transition = when (animationDirection) {
        AnimationDirection.BottomToTop -> expandVertically(
            animationSpec = tween(animationDuration),
            expandFrom = Alignment.Bottom
        ) to shrinkVertically(
            animationSpec = tween(animationDuration),
            shrinkTowards = Alignment.Bottom
        )

        else -> expandVertically(
            animationSpec = tween(animationDuration),
            expandFrom = Alignment.Top
        ) to shrinkVertically(
            animationSpec = tween(animationDuration),
            shrinkTowards = Alignment.Top
        )
    }

    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = transition.first,
        exit = transition.second,
        content = content,
    )
}
