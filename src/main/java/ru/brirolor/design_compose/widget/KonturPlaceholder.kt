/*
 * Draws a centered empty-state block: a caller-supplied top slot, an optional title, a required
 * subtitle and an optional bottom slot, stacked in one column. The KonturPlaceholderType value
 * sets both the gap between children and the title style, so Large gives wider spacing and a
 * larger heading than Small. Text colors are chosen on each composition from whether the Material
 * palette is light, and each text gets its own test tag.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturColor
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturPlaceholderType.Large
import ru.brirolor.design_compose.widget.KonturPlaceholderType.Small

@Composable
fun KonturPlaceholder(
    topContainer: @Composable ColumnScope.() -> Unit,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleTestTag: String = "",
    subtitleTestTag: String = "",
    title: String? = null,
    type: KonturPlaceholderType = Large,
    bottomContainer: (@Composable ColumnScope.() -> Unit)? = null
) {
    // spacedBy puts this gap between every pair of adjacent children, for example 16 dp between
    // the top slot and the title for Large.
    val arrangement = when (type) {
        Large -> 16.dp
        Small -> 8.dp
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp, horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(arrangement),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        topContainer()

        // With a null title, the subtitle follows the top slot directly, separated by the same
        // gap.
        if (title != null) {
            val titleStyle = when (type) {
                Large -> LocalTypography.current.H3
                Small -> LocalTypography.current.H4
            }

            // Text reads its style and color from these composition locals rather than from
            // explicit arguments.
            ProvideTextStyle(value = titleStyle) {
                val color = if (MaterialTheme.colors.isLight) {
                    KonturColor.GrayscaleTextLight
                } else {
                    KonturColor.GrayscaleTextDark
                }

                CompositionLocalProvider(LocalContentColor provides color) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .testTag(titleTestTag)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // The subtitle uses the secondary grayscale colors, so it reads as weaker than the title.
        ProvideTextStyle(value = LocalTypography.current.bodyM) {
            val color = if (MaterialTheme.colors.isLight) {
                KonturColor.GrayscaleSecondaryTextLight
            } else {
                KonturColor.GrayscaleSecondaryTextDark
            }

            CompositionLocalProvider(LocalContentColor provides color) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .testTag(subtitleTestTag)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center
                )
            }
        }

        if (bottomContainer != null) {
            // This spacer is 16 dp tall and sits between two spacedBy gaps, so the bottom slot
            // ends up 48 dp below the subtitle for Large (16 + 16 + 16) and 32 dp for Small (8 +
            // 16 + 8).
            Spacer(modifier = Modifier.padding(top = 16.dp))
            bottomContainer()
        }
    }
}
