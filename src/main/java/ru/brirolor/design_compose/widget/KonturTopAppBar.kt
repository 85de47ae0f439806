/*
 * Draws a fixed-height top bar with a leading slot, a title slot and a trailing slot over a
 * background color. KonturTopAppBar turns the centeredTitle flag into a horizontal arrangement and
 * passes everything to TopAppBarLayout. TopAppBarLayout wraps each slot in a container tagged with
 * a layout id and gives it its own LocalContentColor. A remembered MeasurePolicy measures leading
 * and trailing first and gives the title the width left over. It then places leading at the start,
 * trailing at the end and the title either centered or inset, each vertically centered in the bar
 * height.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.KonturColor
import ru.brirolor.design_compose.topAppBarIconButton

/**
 * The bar height is fixed. The measure policy reports this height whatever the parent's height
 * constraints or the children's measured heights.
 */
internal val topAppBarHeight: Dp = 48.dp
/**
 * Added to the start of the leading box and the end of the trailing row. It is also the gap that
 * the centered title must keep before the trailing content.
 */
private val TopAppBarHorizontalPadding: Dp = 4.dp

// Padding from the short title to the start of the lay-out.
// The bar padding is subtracted because the leading content already has that padding.
private val TopAppBarTitleInset: Dp =
    16.dp - TopAppBarHorizontalPadding

/**
 * The color defaults are read from MaterialTheme.colors, and isLight picks between the light and
 * dark Kontur colors. With centeredTitle = false the title takes the inset path instead of being
 * centered.
 */
@Composable
fun KonturTopAppBar(
    modifier: Modifier = Modifier,
    titleComposable: @Composable () -> Unit = {},
    leadingComposable: @Composable () -> Unit = {},
    trailingComposable: @Composable (RowScope.() -> Unit) = {},
    centeredTitle: Boolean = true,
    leadingComposableContentColor: Color = MaterialTheme.colors.topAppBarIconButton,
    trailingComposableContentColor: Color = MaterialTheme.colors.topAppBarIconButton,
    titleContentColor: Color = with(MaterialTheme.colors) {
        if (isLight) KonturColor.GrayscaleTextLight else KonturColor.GrayscaleTextDark
    },
    backgroundColor: Color = with(MaterialTheme.colors) {
        if (isLight) KonturColor.White else KonturColor.GrayscaleDisabledTextDark
    },
) {
    TopAppBarLayout(
        leadingComposableContentColor = leadingComposableContentColor,
        trailingComposableContentColor = trailingComposableContentColor,
        titleContentColor = titleContentColor,
        backgroundColor = backgroundColor,
        modifier = modifier,
        titleComposable = titleComposable,
        titleHorizontalArrangement = if (centeredTitle) {
            Arrangement.Center
        } else {
            Arrangement.Start
        },
        leadingComposable = leadingComposable,
        trailingComposable = trailingComposable,
    )
}

/**
 * TopAppBarLayout lay-out the short title for [KonturTopAppBar]
 *
 * @param titleComposable the short title of the [KonturTopAppBar]
 * @param titleHorizontalArrangement the title Composable can be Start arranged or Center arranged
 * @param leadingComposable leadingComposable for [KonturTopAppBar]
 * @param trailingComposable trailingComposable for [KonturTopAppBar]
 */
@Composable
private fun TopAppBarLayout(
    leadingComposableContentColor: Color,
    trailingComposableContentColor: Color,
    titleContentColor: Color,
    backgroundColor: Color,
    titleComposable: @Composable () -> Unit,
    titleHorizontalArrangement: Arrangement.Horizontal,
    leadingComposable: @Composable () -> Unit,
    trailingComposable: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes after the caller's modifier in the chain, so any padding the caller
    // adds shrinks the area that gets painted.
    val backgroundModifier = modifier
        .background(
            backgroundColor, shape = RectangleShape
        )
    // Keyed only on the arrangement, because everything else the policy reads comes from constants
    // or from the measure scope's density.
    val measurePolicy =
        remember(titleHorizontalArrangement) {
            // Each slot is looked up by layout id with first, which throws if an id is absent. The
            // ids here must match the three tags set in the content lambda below. Dropping
            // minWidth to 0 stops a fixed-width parent from stretching a child to the full bar
            // width.
            MeasurePolicy { measurables, constraints ->
                val leadingPlaceable =
                    measurables.first { it.layoutId == "leadingComposable" }.measure(
                        // Measure with a loose minimum width.
                        constraints.copy(
                            minWidth = 0
                        )
                    )

                val trailingPlaceable =
                    measurables.first { it.layoutId == "trailingComposable" }.measure(
                        // Measure with a loose minimum width.
                        constraints.copy(
                            minWidth = 0,
                        ))

                // The title gets whatever leading and trailing leave. For example, 400 − 56 − 104
                // gives 240, clamped at 0 when they fill the bar. An unbounded width is passed
                // through unchanged.
                val maxTitleWidth = if (constraints.maxWidth == Constraints.Infinity) {
                    constraints.maxWidth
                } else {
                    (constraints.maxWidth - leadingPlaceable.width - trailingPlaceable.width)
                        .coerceAtLeast(0)
                }

                val titlePlaceable =
                    measurables.first { it.layoutId == "title" }.measure(
                        constraints.copy(minWidth = 0, maxWidth = maxTitleWidth))

                // The bar height is converted to whole pixels and truncated, so at density 2 it is
                // 96.
                val layoutHeight = topAppBarHeight.toPx().toInt()
                layout(constraints.maxWidth, layoutHeight) {
                    // Children are centered vertically by integer halving. A 40 px child in a 96
                    // px bar sits at y 28.
                    leadingPlaceable.placeRelative(
                        0,
                        (layoutHeight - leadingPlaceable.height) / 2
                    )

                    // A centered title stays in the center unless it would run into the
                    // trailing content; then it is shifted, falling back to the end of the
                    // leading content. Otherwise the title is offset from the start.
                    val titleX =
                        if (titleHorizontalArrangement == Arrangement.Center) {
                            // With a finite width, centeredTitleStart works out to the leading
                            // width, since maxTitleWidth equals maxWidth − leading − trailing.
                            // trailingIconStart leaves one padding of gap before the trailing row.
                            val horizontalPadding = (TopAppBarHorizontalPadding.value * density).toInt()
                            // Calculate the centered position of title
                            val centeredTitleStart =
                                (constraints.maxWidth - maxTitleWidth +
                                        leadingPlaceable.width - trailingPlaceable.width) / 2
                            val trailingIconStart = constraints.maxWidth -
                                    trailingPlaceable.width - horizontalPadding
                            // Stick to the center
                            var centeredX = (constraints.maxWidth - titlePlaceable.width) / 2
                            // The shift formula reduces to trailingIconStart − title width, which
                            // end-aligns the title against that gap. The second test triggers when
                            // a title starting right after leading would reach the gap, meaning it
                            // is within one padding of its maximum width.
                            if (
                                centeredX + titlePlaceable.width > trailingIconStart ||
                                centeredTitleStart + titlePlaceable.width > trailingIconStart
                            ) {
                                // Worked example at density 2: horizontalPadding is 8 and
                                // trailingIconStart is 288. A 200 px title centers at 100 but ends
                                // at 300, so it shifts to 56 - (256 - 288) = 88 and ends at 288.
                                // Since 88 > 64, it does not fall back.
                                centeredX = centeredTitleStart -
                                        ((titlePlaceable.width + centeredTitleStart) - trailingIconStart)
                                // If end-aligning would push the title into the leading slot plus
                                // one padding, the title starts right after the leading slot
                                // instead. The title was measured no wider than the leftover
                                // space.
                                if (centeredX <= horizontalPadding + leadingPlaceable.width) {
                                    centeredX = leadingPlaceable.width
                                }
                            }
                            centeredX
                        } else {
                            // Uses the inset or the leading width, whichever is larger. At density
                            // 2 an empty leading box is 8 px wide, so the title sits at 24. With a
                            // 48 dp icon, the leading box is 104 px wide and the title starts at
                            // 104.
                            TopAppBarTitleInset.roundToPx().coerceAtLeast(leadingPlaceable.width)
                        }

                    titlePlaceable.placeRelative(
                        titleX,
                        (layoutHeight - titlePlaceable.height) / 2
                    )
                    // The trailing row is flush with the end edge. Its own end padding supplies
                    // the margin.
                    trailingPlaceable.placeRelative(
                        constraints.maxWidth - trailingPlaceable.width,
                        (layoutHeight - trailingPlaceable.height) / 2
                    )
                }
            }
        }
    // Slots are emitted as leading, trailing, then title, but the measure policy finds them by
    // layout id, so this order does not affect placement.
    Layout(
        { // Leading icon
            Box(
                Modifier
                    .layoutId("leadingComposable")
                    .padding(start = TopAppBarHorizontalPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Material Icon and Text read LocalContentColor as their default tint, so this
                // color applies unless the slot sets its own.
                CompositionLocalProvider(
                    LocalContentColor provides leadingComposableContentColor
                ) {
                    leadingComposable()
                }
            }

            // Trailing icons
            Row(
                Modifier
                    .layoutId("trailingComposable")
                    .padding(end = TopAppBarHorizontalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // trailingComposable runs inside the Row's content, so its RowScope receiver is
                // this Row. Its children line up from the start of the row.
                CompositionLocalProvider(
                    LocalContentColor provides trailingComposableContentColor
                ) {
                    trailingComposable()
                }
            }

            // Short title / Center Title
            Box(
                Modifier.layoutId("title"),
                contentAlignment = Alignment.TopStart
            ) {
                // The title box adds no padding, so titleX is exactly where the title content
                // begins.
                CompositionLocalProvider(
                    LocalContentColor provides titleContentColor
                ) {
                    titleComposable()
                }
            }
        },
        measurePolicy = measurePolicy,
        modifier = backgroundModifier
    )
}
