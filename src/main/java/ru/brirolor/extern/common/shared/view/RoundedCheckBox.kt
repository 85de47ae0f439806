/*
 * Draws a circular checkbox whose fill color and checkmark follow the caller's isChecked flag
 * rather than any state of its own. A tap runs onClick, and the caller has to pass back the new
 * isChecked value before the fill animates and the checkmark slides in or fades out. The box is a
 * bordered circular card of side size.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import ru.brirolor.design_compose_icons.actionsAndStatuses.checkA.CheckA16Regular
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

@Composable
fun RoundedCheckbox(
    onClick: () -> Unit,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    checkedColor: Color = Color.Black,
    uncheckedColor: Color = Color.White,
    checkmarkColor: Color = Color.White,
    size: Dp = 24.dp
) {
    // Seeded once from the first isChecked and kept across recompositions; it only feeds the value
    // that toggleable reports, while the fill and checkmark read isChecked directly.
    var isCheckedState by remember {
        mutableStateOf(isChecked)
    }

    // Recomputed on every recomposition, so the color animates only when the caller changes
    // isChecked, not when the local state flips.
    val backgroundColor by animateColorAsState(if (isChecked) checkedColor else uncheckedColor)
    val localDensity = LocalDensity.current

    // Clipping to CircleShape before toggleable keeps the touch area and ripple inside the circle;
    // onValueChange ignores the value it is given and sets the local state to the negated
    // isChecked before calling onClick.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .toggleable(
                value = isCheckedState,
                onValueChange = {
                    isCheckedState = !isChecked
                    onClick()
                },
                role = Role.Checkbox
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The border always uses checkedColor, so an unchecked box still shows a ring of that
        // color around uncheckedColor.
        Card(
            shape = CircleShape,
            border = BorderStroke(1.5.dp, checkedColor),
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier
                    .size(size)
                    .background(backgroundColor, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Checkmark slides in from half its size to the left while expanding from the start edge
                val enterTransition = slideInHorizontally(tween(200)) {
                    // With the default size of 24.dp the start offset is -12.dp, which at a
                    // density of 2 becomes -24 px.
                    with(localDensity) {
                        (size * -0.5f).roundToPx()
                    }
                } + expandHorizontally(
                    expandFrom = Alignment.Start,
                    animationSpec = tween(200),
                    clip = true
                )

                // Visibility follows isChecked, so the checkmark appears only after the caller
                // recomposes with true, and hiding uses a default fade instead of reversing the
                // slide.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isChecked,
                    enter = enterTransition,
                    exit = fadeOut()
                ) {
                    // No content description here, since the Row's checkbox role carries the
                    // accessibility semantics.
                    ExternIcon(
                        imageVector = CheckA16Regular,
                        contentDescription = null,
                        tint = checkmarkColor
                    )
                }
            }
        }
    }
}
