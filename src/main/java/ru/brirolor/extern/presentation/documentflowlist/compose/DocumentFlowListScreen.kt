/*
 * Renders the document-flow list screen from a ready-made state object and sends every user action
 * to the component as a plain call. A Scaffold holds the filter and banner toolbar, and its body
 * is wrapped in pull-to-refresh. The body shows one of three placeholders or the lazy list of
 * documents, which can end in a loading or error row. InfiniteListHandler watches the same list
 * state and asks the component for more items near the end. A separate dialog asks whether to hide
 * the New Year banners for today or for good.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import ru.brirolor.extern.common.shared.extensions.compose.asImmutable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.semantics.lazyListIndexSemantic
import ru.brirolor.extern.common.shared.view.AppDialog
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.InfiniteListHandler
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.common.shared.view.Placeholder
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListScreenState
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems
import ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListComponent

/**
 * Stateless apart from remembered scroll state: everything shown comes from state, and every
 * callback only calls a component method, so changes in what is displayed must come through a new
 * state.
 */
@Composable
fun DocumentFlowListScreen(
    state: DocumentFlowListScreenState,
    component: DocumentFlowListComponent,
) {
    // Remembered above the placeholder branches, so the scroll position is kept while a
    // placeholder replaces the list and the list comes back.
    val listState = rememberLazyListState()
    // The trailing loading/error state row is not counted as a loaded item
    InfiniteListHandler(
        listState,
        state.entities.list.size - if(state.entities.list.lastOrNull() is DocumentFlowListUiItems.State) 1 else 0,
        onLoadDownMore = { component.loadMoreDocumentFlows() }
    )
    // The bottom padding keeps content clear of the bottom navigation bar that sits over this
    // screen.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("DocumentFlowListScreen")
            .padding(bottom = dimensionResource(R.dimen.bottom_navigation_height)),
        topBar = {
            DocumentFlowToolbar(
                selectedFilter = state.selectedFilter,
                isFilterIconChecked = state.isFilterIconChecked,
                filterIconClick = { component.filterIconClick() },
                selectFilter = { component.selectFilter(it) },
                onNewYearBannerClick = { component.onNewYearBannerClick() },
                onNewYearBannerCloseClick = { component.onNewYearBannerCloseClick() },
                onBannerNextSlide = { component.onBannerNextSlide() },
                bannersItem = state.bannersUi.takeIf { it.isNotEmpty() }?.asImmutable(),
            )
        },
    ) { paddingValues ->
        val swipeRefreshState = rememberSwipeRefreshState(
            isRefreshing = state.isFirstRequestLoading,
        )
        // The refresh indicator follows isFirstRequestLoading only, so loading further pages never
        // shows it; pulling down calls the same refresh as the no-internet retry.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { component.refreshDocumentFlows() },
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.lightBackground, RectangleShape)
                .padding(paddingValues),
        ) {
            // Fills the refresh area so the centred placeholders have a full-size box to align in.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The vertical scroll makes a placeholder scrollable, so a pull over it still
                // produces nested scroll events that SwipeRefresh reacts to; without it refresh
                // would work only over the list.
                val placeholderModifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .align(Alignment.Center)
                // The checks run in a fixed order, so if several flags are true the
                // empty-documents message wins, then the error message, then not-found; the list
                // shows only when all three are false.
                if (state.isEmptyDocumentsMessageVisible) {
                    Placeholder(
                        R.drawable.ic_documents_empty,
                        placeholderModifier,
                        R.string.document_flow_list_empty_title,
                        R.string.document_flow_list_empty_description,
                    )
                } else if (state.isErrorWithEmptyDocumentsMessageVisible) {
                    // Retry calls the full refresh, not retryLoadMoreDocumentFlows, because no
                    // page has been loaded yet.
                    NoInternetPlaceholder(
                        modifier = placeholderModifier,
                        onRetry = {
                            component.refreshDocumentFlows()
                        },
                    )
                } else if (state.isNotFoundMessageVisible) {
                    // Unlike the empty case, it gets a title and no description.
                    Placeholder(
                        R.drawable.ic_search_no_documents,
                        placeholderModifier,
                        R.string.document_flow_list_search_empty_title,
                    )
                } else {
                    // Uses the shared listState, so InfiniteListHandler sees this list's scroll
                    // position.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("DocumentFlowList"),
                        state = listState,
                    ) {
                        // Kept in a local so the item lambda compares index against the same list
                        // it iterates.
                        val itemsList = state.entities
                        // Each entry is either a document Item or a State row; any other type is
                        // drawn as nothing.
                        itemsIndexed(itemsList.list) { index, item ->
                            when (item) {
                                is DocumentFlowListUiItems.Item -> {
                                    // isLastDocument is true only when the last entry is an Item.
                                    // With 21 entries where entry 20 is a State row, lastIndex is
                                    // 20, so no document gets true.
                                    DocumentFlowItemView(
                                        document = item,
                                        selectDocumentFlow = {
                                            component.selectDocumentFlow(it)
                                        },
                                        isLastDocument = (index == itemsList.list.lastIndex),
                                        modifier = lazyListIndexSemantic(index)
                                    )
                                }
                                is DocumentFlowListUiItems.State -> {
                                    // Its retry loads only the failed next page and keeps the rows
                                    // already loaded.
                                    DocumentFlowListStateView(
                                        state = item,
                                        retryLoadMoreDocumentFlows = {
                                            component.retryLoadMoreDocumentFlows()
                                        },
                                    )
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
            // Drawn after the Box so it is composed on top of the list or placeholder and does not
            // depend on which branch is shown.
            if (state.isCloseNewYearBannersDialogVisible) {
                // Three outcomes map to three component calls: dismiss, close for today and close
                // for good.
                CloseNewYearBannerDialog(
                    onDismiss = { component.dismissCloseNewYearBannersDialog() },
                    onAcceptCloseToday = { component.acceptCloseTodayNewYearBannersDialog() },
                    onAcceptClose = { component.acceptCloseAllNewYearBannersDialog() },
                )
            }
        }
    }
}

/**
 * Title, subtitle and three full-width text rows, each row with a divider above it; the dialog
 * only reports the choice and keeps no state.
 */
@Composable
private fun CloseNewYearBannerDialog(
    onDismiss: () -> Unit,
    onAcceptCloseToday: () -> Unit,
    onAcceptClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onDismiss is used both for a dismiss request here and for the third button, so both paths go
    // to the same component call.
    AppDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
    ) {
        // Заголовок
        Text(
            text = stringResource(R.string.new_year_close_new_year_feature_title_dialog),
            style = ExternTheme.typography.subtitleL,
            color = ExternTheme.colors.text,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HORIZONTAL_PADDING),
        )
        // Сабтайтл
        Spacer(modifier = Modifier.height(8.dp))
        // Subtitle in the secondary text colour, 8 dp below the title.
        Text(
            text = stringResource(R.string.new_year_close_new_year_feature_subtitle_dialog),
            style = ExternTheme.typography.bodyM,
            color = ExternTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HORIZONTAL_PADDING),
        )
        // The larger gap sets the text block apart from the button rows.
        Spacer(modifier = Modifier.height(24.dp))
        // Кнопка закрыть сегодня
        ExternDivider()
        // The whole padded row is clickable because clickable comes before padding, so the 12 dp
        // vertical padding is part of the touch area.
        Text(
            text = stringResource(R.string.new_year_close_new_year_feature_close_today_button_dialog),
            style = ExternTheme.typography.buttonMediumS,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAcceptCloseToday)
                .padding(horizontal = HORIZONTAL_PADDING, vertical = 12.dp),
            textAlign = TextAlign.Center,
        )
        // Кнопка закрыть всегда
        ExternDivider()
        // Red marks the lasting choice of closing the banners for good.
        Text(
            text = stringResource(R.string.new_year_close_new_year_feature_close_always_button_dialog),
            style = ExternTheme.typography.buttonRegularS,
            color = ExternTheme.colors.red,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAcceptClose)
                .padding(horizontal = HORIZONTAL_PADDING, vertical = 12.dp),
            textAlign = TextAlign.Center,
        )
        // Кнопка оставить
        ExternDivider()
        // Same layout as the other rows, but this one keeps the banners and only closes the
        // dialog.
        Text(
            text = stringResource(R.string.new_year_close_new_year_feature_dismiss_button_dialog),
            style = ExternTheme.typography.buttonRegularS,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onDismiss)
                .padding(horizontal = HORIZONTAL_PADDING, vertical = 12.dp),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shared by all dialog rows, so text in the title, subtitle and buttons lines up at the same
 * inset.
 */
private val HORIZONTAL_PADDING = 16.dp
