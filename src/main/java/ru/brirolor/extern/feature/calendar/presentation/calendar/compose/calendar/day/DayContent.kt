/*
 * Draws one calendar day as a circular cell whose look comes from the Day flags. Selection
 * animates a black fill with white text, and hasTask adds a black ring. isLoading replaces the
 * fill and click handling with a shimmering gradient, and isToday adds a small dot at the right
 * edge. isVisible only changes opacity. Taps reach onDayClick only for visible days that are not
 * loading.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.day

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day

@Composable
internal fun DayContent(
    day: Day,
    onDayClick: (Day) -> Unit,
    modifier: Modifier = Modifier,
) {
    val transparentBorder = 1.5f
    // Shared unit: half of it (4dp) pads the circle inside its cell, and it is the diameter of the
    // today dot, which sits on a 12dp halo.
    val size = 8.dp

    // The fill animates linearly over 300ms between black when selected and transparent, so
    // deselecting fades out.
    val backgroundColor by animateColorAsState(
        targetValue = if (day.isSelected) Color.Black else Color.Transparent,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing,
        ),
        label = "backgroundAnimated",
    )
    // Loading days use a fixed secondary color; otherwise the text animates with the fill, white
    // on black when selected and black otherwise.
    val textColor = when {
        day.isLoading -> ExternColors.secondaryText
        else -> animateColorAsState(
            targetValue = if (day.isSelected) Color.White else Color.Black,
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing,
            ),
            label = "textColor",
        ).value
    }
    val borderColor = when {
        day.hasTask -> Color.Black
        else -> Color.Transparent
    }
    // Hidden days get alpha 0 rather than being left out, so they keep their slot in the grid.
    val alphaContent = when {
        day.isVisible -> 1f
        else -> 0f
    }

    Box(
        modifier = Modifier
            .alpha(alphaContent),
        contentAlignment = Alignment.Center,
    ) {
        // The caller's modifier is applied to this inner circle, not the outer Box. It gets a
        // square ratio and 4dp padding, then a circular clip before border, click and background,
        // so the ring, ripple and fill stay inside the circle.
        Box(
            modifier = Modifier
                .then(
                    modifier.aspectRatio(1f)
                        .padding(size / 2)
                        .clip(CircleShape)
                        .border(
                            transparentBorder.dp,
                            color = borderColor,
                            shape = CircleShape,
                        )
                        .then(
                            if (day.isLoading) {
                                // Переливающийся фон, пока данные дня загружаются
                                val baseColor = Color.LightGray
                                // Alphas of 0.6, 0.3 and 0.6 give a paler band in the middle of
                                // the gradient.
                                val shimmerColors = listOf(
                                    baseColor.copy(alpha = 0.6f),
                                    baseColor.copy(alpha = 0.3f),
                                    baseColor.copy(alpha = 0.6f),
                                )
                                val transition = rememberInfiniteTransition()
                                // Runs from 0 to 1000 px in one second, then restarts at 0,
                                // repeating while the day is loading.
                                val translateAnim by transition.animateFloat(
                                    initialValue = 0f,
                                    targetValue = 1000f,
                                    animationSpec = infiniteRepeatable(
                                        animation = tween(
                                            durationMillis = 1000,
                                            easing = FastOutSlowInEasing,
                                        ),
                                        repeatMode = RepeatMode.Restart,
                                    ),
                                    label = "translateAnim",
                                )
                                // The gradient runs diagonally from the top-left to (t, t). For
                                // example, at t = 500 it spans 0 to 500 px with the pale band near
                                // 250. The end color fills the area beyond it, so the band sweeps
                                // across the cell as t grows.
                                val brush = Brush.linearGradient(
                                    colors = shimmerColors,
                                    start = Offset.Zero,
                                    end = Offset(x = translateAnim, y = translateAnim)
                                )

                                // This branch has no clickable, so loading days ignore taps.
                                Modifier
                                    .background(brush)
                            } else Modifier
                                .clickable {
                                    // Alpha 0 does not block input, so taps on hidden days are
                                    // filtered out here.
                                    if (day.isVisible) {
                                        onDayClick(day)
                                    }
                                }
                                .background(
                                    color = backgroundColor,
                                    shape = CircleShape,
                                )
                        ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = day.date.dayOfMonth.toString(),
                color = textColor,
                style = KonturTypography.subtitleS,
            )
        }
        // Отметка сегодняшнего дня
        if (day.isToday) {
            // Aligned to the outer Box's right edge, so the mark overlaps the side of the circle.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center,
            ) {
                // A 12dp disc in ExternColors.background is drawn under the dot to separate it
                // from the ring or fill it overlaps.
                Box(
                    modifier = Modifier
                        .size(size + 4.dp)
                        .background(
                            color = ExternColors.background,
                            shape = CircleShape,
                        )
                )
                // The 8dp black dot, drawn last so it sits on top of the halo.
                Box(
                    modifier = Modifier.size(size)
                        .background(
                            color = Color.Black,
                            shape = CircleShape,
                        )
                )
            }
        }
    }
}
