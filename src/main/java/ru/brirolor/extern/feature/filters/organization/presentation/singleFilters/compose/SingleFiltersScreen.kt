/*
 * Renders a single-choice filter screen as a toolbar plus a vertical list of filter rows, all
 * driven by the state of a SingleFiltersComponent. SingleFiltersScreen reads the title and the
 * rows from that state, and FilterItemView draws each row. Back, reset and row clicks are passed
 * straight to the component's handlers, so the screen keeps no state of its own. Rows display
 * whatever chosen flag the state holds, and the screen changes only when the component emits new
 * state.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.TestTag
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose.SingleFiltersComponent
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersItem

/**
 * Stateless entry point. Every emission of component.state triggers recomposition, so the title,
 * the rows and the chosen marks always reflect the latest state.
 */
@Composable
internal fun SingleFiltersScreen(component: SingleFiltersComponent) {
    // Collecting with `by` makes `state` always the current value. A new emission recomposes only
    // the parts that read it.
    val state by component.state.collectAsState()
    val colors = LocalColors.current

    // The background colour is set both on the Scaffold and on the content Column, so the area
    // behind the padding matches the list area.
    Scaffold(
        modifier = Modifier.background(color = colors.onPrimary),
        topBar = {
            KonturToolbar(
                backgroundColor = LocalColors.current.onPrimary,
                text = state.toolbarTitleRes?.let { stringResource(id = it) }.orEmpty(),
                onBackClickListener = component::onBackClick,
                rightContent = {
                    KonturButton(
                        modifier = Modifier
                            .testTag("SingleFiltersScreenToolbarResetButton"),
                        style = KonturButtonStyle.Tertiary,
                        onClick = component::onResetButtonClick
                    ) {
                        // The reset button contains only this icon, and its contentDescription is
                        // null.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_refresh),
                            contentDescription = null
                        )
                    }
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .background(color = LocalColors.current.onPrimary)
                    .padding(paddingValues)
                    .fillMaxHeight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows are built in a plain forEach rather than a lazy list, so every item is
                // composed at once, in the order the state gives.
                state.singleFiltersItems.forEach { item ->
                    FilterItemView(item = item, onItemClick = component::onItemClick)
                }
            }
        }
    )
}

/**
 * One tappable row that shows the title text, an optional chosen mark and a divider below. The
 * click passes item.type to the callback, not the whole item.
 */
@Composable
private fun FilterItemView(
    item: SingleFiltersItem,
    modifier: Modifier = Modifier,
    onItemClick: (SingleFilterItemUi) -> Unit
) {
    Column(
        modifier = modifier
            .clickable {
                // The handler gets only the item's SingleFilterItemUi type. It has to find the row
                // from that value, not from its title or position.
                onItemClick(item.type)
            }
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The array has one non-null element, so the fold adds one part. For a title that
            // resolves to "X", the tag is
            // "<canonicalName>|SingleFiltersScreenSingleFilterItemtitleTextX". If canonicalName is
            // null, the tag starts with "|".
            Text(
                modifier = Modifier
                    // Tag is the canonical class name followed by "|"-separated parts
                    .testTag(
                        arrayOf<Any?>("SingleFiltersScreenSingleFilterItemtitleText" + stringResource(id = item.title))
                            .filterNotNull()
                            .fold(
                                TestTag.SingleFiltersScreen.SingleFilterItem::class.java.canonicalName ?: ""
                            ) { tag, part -> "$tag|$part" }
                    ),
                text = stringResource(id = item.title),
                color = ExternColors.text,
                style = LocalTypography.current.bodyM,
            )
            // The mark appears only for chosen rows. SpaceBetween pushes it to the row's end, and
            // unchosen rows hold only the text.
            if (item.isChosen) {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("SingleFiltersScreenSingleFilterItemIsChosenIcon"),
                    painter = painterResource(id = R.drawable.ic_status_chosen_rounded),
                    contentDescription = null
                )
            }
        }
        // Every row draws its own divider, including the last one in the list.
        ExternDivider()
    }
}
