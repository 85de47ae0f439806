/*
 * Draws the document-flow list header: a titled toolbar with a filter icon, an optional banner
 * strip and a horizontal row of quick-filter chips. DocumentFlowToolbar holds no selection state
 * of its own; it renders the filter it is given and reports taps through callbacks, so the caller
 * must feed the new filter back in for a chip to change. The only local state is the chip row's
 * scroll position, which SelectFilterAnimation and the LazyRow share.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import ru.brirolor.extern.common.shared.presentation.banner.BannerItemUi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.view.Chip
import ru.brirolor.extern.common.shared.view.KonturIconToolbar

@Composable
fun DocumentFlowToolbar(
    selectedFilter: DocumentFlowFilterType,
    isFilterIconChecked: Boolean,
    filterIconClick: () -> Unit,
    selectFilter: (DocumentFlowFilterType) -> Unit,
    onNewYearBannerCloseClick: () -> Unit,
    onNewYearBannerClick: () -> Unit,
    onBannerNextSlide: () -> Unit,
    modifier: Modifier = Modifier,
    bannersItem: ImmutableList<BannerItemUi>? = null
) {

    // The same LazyListState is handed to both SelectFilterAnimation and the LazyRow, so the
    // animated scroll moves the row that is actually shown.
    val scrollState = rememberLazyListState()
    SelectFilterAnimation(selectedFilter, scrollState)

    // Horizontal-only inset, so the first and last chips sit 12.dp from the row's edges while
    // still scrolling under them.
    val padding = PaddingValues(start = 12.dp, bottom = 0.dp, end = 12.dp, top = 0.dp)

    Column(
        modifier = modifier.background(LocalColors.current.lightBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon only mirrors isFilterIconChecked; clicking it just calls filterIconClick and
        // changes nothing here.
        KonturIconToolbar(
            text = stringResource(R.string.document_flow_list_title),
            rightIconRes = if (isFilterIconChecked) R.drawable.ic_filter_checked else R.drawable.ic_filter,
            onRightIconClickListener = filterIconClick
        )

        // A null list hides the banner block entirely; an empty but non-null list still composes
        // Banners.
        if (bannersItem != null) {
            Banners(
                itemsList = bannersItem,
                onNewYearBannerCloseClick = onNewYearBannerCloseClick,
                onNewYearBannerClick = onNewYearBannerClick,
                onBannerNextSlide = onBannerNextSlide
            )
        }

        // The 16.dp top gap is applied only when banners are present, so without them the chips
        // sit directly under the toolbar.
        LazyRow(
            modifier = Modifier.padding(top = if (bannersItem != null) 16.dp else 0.dp, bottom = 24.dp),
            state = scrollState,
            contentPadding = padding
        ) {
            // Chip order follows selectableValues, the same list SelectFilterAnimation indexes
            // into, so the scroll index matches the chip position.
            itemsIndexed(
                items = DocumentFlowFilterType.selectableValues
            ) { _, filterType ->

                val title = stringResource(
                    when (filterType) {
                        is DocumentFlowFilterType.All -> 0
                        is DocumentFlowFilterType.Report ->
                            R.string.document_flow_list_quick_filter_reports
                        is DocumentFlowFilterType.Demand ->
                            R.string.document_flow_list_quick_filter_demands
                        is DocumentFlowFilterType.Letter ->
                            R.string.document_flow_list_quick_filter_letters
                        is DocumentFlowFilterType.Reconciliation ->
                            R.string.document_flow_list_quick_filter_reconciliation
                        is DocumentFlowFilterType.Application ->
                            R.string.document_flow_list_quick_filter_application
                        is DocumentFlowFilterType.Submission ->
                            R.string.document_flow_list_quick_filter_submission
                        is DocumentFlowFilterType.Sedo ->
                            R.string.document_flow_list_quick_filter_sedo
                    }
                )

                // A chip counts as selected when its filter has the same runtime class as
                // selectedFilter, so instances with different contents but one class all select
                // the same chip.
                Chip(
                    name = title,
                    modifier = Modifier
                        .testTag("ChipDocumentFlowFilterReport")
                        .padding(end = 12.dp),
                    isSelected = (selectedFilter::class) == (filterType::class),
                    onSelectionChanged = { checked ->
                        val newFilter = if (checked) {
                            // A checked chip makes its own filter type the new selection.
                            filterType
                        } else {
                            // When the chip reports unchecked, the filter falls back to All; for
                            // example, with Report selected, unchecking the Report chip sends All
                            // to selectFilter.
                            DocumentFlowFilterType.All
                        }
                        selectFilter(newFilter)
                    }
                )
            }
        }
    }
}

// Scrolls the filter row to the selected filter when first shown.
@Composable
fun SelectFilterAnimation(
    selectedFilter: DocumentFlowFilterType,
    scrollState: LazyListState
) {
    // Keyed on Unit, the effect runs once per entry into composition, so later changes to
    // selectedFilter do not re-scroll the row.
    LaunchedEffect(Unit) {
        // indexOf uses equality, unlike the class check that marks chips selected, so a filter not
        // equal to any listed entry is simply not found here.
        val index = DocumentFlowFilterType.selectableValues
            .indexOf(selectedFilter)

        // A filter that is absent from selectableValues gives -1 and leaves the row at its current
        // position.
        if (index != -1) {
            scrollState.animateScrollToItem(index)
        }
    }
}
