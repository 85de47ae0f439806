/*
 * Builds the document flow screen from a DocumentFlowScreenState and sends every user action back
 * to the DocumentFlowComponent. A Scaffold holds a toolbar with a divider that fades in as the
 * list scrolls, and a pull-to-refresh Box with the content. In that Box, ScreenContentView draws
 * the lazy list of UI items above a fixed bottom button, and an overlay chosen by the loading
 * state is drawn over it. One LazyListState is created at the top and shared by the list and the
 * toolbar divider, so both react to the same scroll. Clicks, retry, refresh and back navigation
 * all go to component callbacks.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.alpha

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.rememberCurrentOffset
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.semantics.lazyListIndexKey
import ru.brirolor.extern.common.shared.presentation.semantics.lazyListIndexSemantic
import ru.brirolor.extern.common.shared.view.ButtonData
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.common.shared.view.Placeholder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowComponent
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.DocumentFlowScreenState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.DocumentFlowBottomButton
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.DocumentFlowHeaderStatusView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.DocumentFlowHeaderView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.TopBorderView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.chain.ChainView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.file.CellFileView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.file.CellFilesView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.file.ListFileView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.letter.LetterTitleView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.plain.PlainView
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * @param state [DocumentFlowScreenState] для экрана
 * @param component [DocumentFlowComponent] для обработки методов со скрина
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DocumentFlowScreen(
    state: DocumentFlowScreenState,
    component: DocumentFlowComponent
) {
    // The system bar color is set to the theme background on every recomposition, so it follows
    // the current LocalColors value.
    val systemUiController = rememberSystemUiController()
    val colors = LocalColors.current
    systemUiController.setSystemBarsColor(color = colors.background)

    // The list state is created here rather than inside the list so the toolbar divider below can
    // read the same scroll position through scrollOffset.
    val listItemScrollState = rememberLazyListState()
    val scrollOffset = rememberCurrentOffset(listItemScrollState)

    // Pulling the list calls component::onRefresh, and the spinner's visibility is driven by
    // state.isRefreshing rather than by the gesture, so the component decides when refreshing
    // ends.
    val refreshState = rememberPullRefreshState(state.isRefreshing, component::onRefresh)
    Scaffold(
        modifier = Modifier.testTag("DocumentFlowScreen"),
        content = { paddings ->
            Box(
                modifier = Modifier
                    .testTag("DocumentFlowScreenRefresh")
                    .pullRefresh(refreshState)
                    .fillMaxSize()
                    .padding(paddings)
                    .background(LocalColors.current.lightBackground)
            ) {
                // The content is emitted first so the spinner, error placeholder and refresh
                // indicator emitted after it in the same Box are drawn on top of the list.
                ScreenContentView(
                    state = state,
                    listItemScrollState = listItemScrollState,
                    component = component
                )
                // The overlay depends on itemState: Success, Init and null add nothing, Loading
                // adds a centered spinner and Error adds a centered placeholder.
                when (state.itemState) {
                    is ItemState.Success,
                    ItemState.Init -> {
                        // no operation is required
                    }

                    is ItemState.Loading -> {
                        // During a pull refresh the PullRefreshIndicator already shows progress,
                        // so the central spinner is left out to avoid showing two indicators at
                        // once.
                        if (!state.isRefreshing) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.Center)
                            )
                        }
                    }

                    ItemState.Error -> {
                        // The error placeholder's button calls component::retryLoadDocument. The
                        // list is still drawn beneath it.
                        Placeholder(
                            R.drawable.ic_internet_connection,
                            Modifier
                                .align(Alignment.Center),
                            R.string.document_flow_load_error_title,
                            R.string.document_flow_load_error_description,
                            ButtonData(
                                R.string.document_flow_load_error_retry,
                                component::retryLoadDocument
                            )
                        )
                    }
                    null -> {
                        // no operation is required
                    }
                }
                // Emitted last so it stays above every other child. It is pinned to the top center
                // and scaled while being pulled.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = refreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter),
                    scale = true
                )
            }
        },
        topBar = {
            Column {
                // The toolbar has an empty title and only a back action.
                KonturToolbar(
                    text = "",
                    onBackClickListener = component::onBackClick
                )
                // The divider opacity is the scroll offset divided by 100, capped at 0.3. Offset 0
                // makes it invisible, offset 15 gives 0.15 and any offset of 30 or more gives 0.3.
                // The toFloat call keeps the division fractional.
                ExternDivider(
                    modifier = Modifier.alpha((scrollOffset.value.toFloat() / 100).coerceAtMost(0.3f)),
                    color = Color.LightGray
                )
            }
        }
    )
}

/**
 * Declared on BoxScope so it can only be called inside the refresh Box. The weight of 1f on the
 * list gives it all height left over by the bottom button, which stays pinned under the list.
 */
@Composable
private fun BoxScope.ScreenContentView(
    state: DocumentFlowScreenState,
    listItemScrollState: LazyListState,
    component: DocumentFlowComponent
) {
    Column {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .testTag("DocumentFlowScreenScreenList"),
            state = listItemScrollState
        ) {
            // The index is the position in state.listUi. It feeds both the semantics modifier and
            // the last-item checks for dividers below.
            itemsIndexed(state.listUi) { index, item ->
                val modifier = lazyListIndexSemantic(index)

                when (item) {
                    is DocumentFlowScreenUiItems.HeaderUi -> {
                        DocumentFlowHeaderView(
                            ui = item,
                            modifier = modifier
                                .background(LocalColors.current.background)
                                .padding(horizontal = 24.dp)
                        )
                    }

                    is DocumentFlowScreenUiItems.HeaderStatusUi -> {
                        // The status header is wrapped in a full-width column with the plain
                        // background and a 24dp spacer under it, which separates it from the
                        // content on the light background.
                        Column(
                            modifier
                                .fillMaxWidth()
                                .background(LocalColors.current.background)
                        ) {
                            DocumentFlowHeaderStatusView(
                                item = item,
                                modifier = Modifier.padding(horizontal = 24.dp)
                            )
                            Spacer(modifier = Modifier.height(height = 24.dp))
                        }
                    }

                    DocumentFlowScreenUiItems.Content.TopBorderUi -> {
                        // The top border gets only the index semantics modifier, with no padding
                        // or background added.
                        TopBorderView(lazyListIndexSemantic(index))
                    }

                    is DocumentFlowScreenUiItems.Content.ChainUi -> {
                        // A chain item draws a divider under itself unless it is the last entry of
                        // listUi. With five entries, indices 0 to 3 get a divider and index 4 does
                        // not.
                        ChainView(
                            item = item,
                            bottomDivider = {
                                if (index != state.listUi.lastIndex) {
                                    ExternDivider()
                                }
                            },
                            onClick = component::onDocumentClick,
                            modifier = modifier
                                .padding(horizontal = 24.dp)
                        )
                    }

                    is DocumentFlowScreenUiItems.Content.PlainUi -> {
                        PlainView(
                            item = item,
                            modifier = modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                        )
                    }

                    // Вид документов в виде списка
                    is DocumentFlowScreenUiItems.Content.DocumentUi.ListUi -> {
                        // The two unnamed lambdas are slots passed by position. The first always
                        // draws a divider, while the second draws one only for the last entry of
                        // listUi. This is the reverse of the chain rule above.
                        ListFileView(
                            item = item,
                            onDocumentClick = component::onDocumentClick,
                            { ExternDivider() },
                            {
                                if (index == state.listUi.lastIndex) {
                                    ExternDivider()
                                }
                            },
                            modifier = modifier
                                .background(LocalColors.current.lightBackground)
                                .padding(horizontal = 24.dp)
                        )
                    }

                    // Вид документа в виде карточки
                    is DocumentFlowScreenUiItems.Content.DocumentUi.CellUi -> {
                        // A single card document uses the light background and 24dp side padding,
                        // like the list form.
                        CellFileView(
                            ui = item,
                            onDocumentClick = component::onDocumentClick,
                            modifier = modifier
                                .background(LocalColors.current.lightBackground)
                                .padding(horizontal = 24.dp)
                        )
                    }

                    // Вид документов в виде карточки
                    is DocumentFlowScreenUiItems.Content.DocumentCellsUi -> {
                        // Unlike the other document items, no horizontal padding is added to the
                        // modifier here. The cell sizes, both 24dp, and the 32dp list padding are
                        // passed to CellFilesView as parameters.
                        CellFilesView(
                            ui = item,
                            onDocumentClick = component::onDocumentClick,
                            minCellSize = 24.dp,
                            maxCellSize = 24.dp,
                            listPadding = 32.dp,
                            modifier = modifier
                                .background(LocalColors.current.lightBackground)
                        )
                    }

                    // Вид диалогов
                    is DocumentFlowScreenUiItems.Content.LetterUi -> {
                        // Letter items are handed to LetterViews, which picks the view by subtype.
                        LetterViews(item, modifier)
                    }
                }
            }
            // A trailing spacer is added after all listUi entries. Its index key of -1 cannot
            // clash with real entries, which are numbered from 0.
            item {
                Spacer(
                    Modifier.semantics {
                        lazyListIndexKey = -1
                    }
                )
            }
        }
        // The bottom button sits outside the LazyColumn, so it does not scroll. Its look comes
        // from state.buttonState and its clicks go to component::onBottomButtonClick.
        DocumentFlowBottomButton(
            state = state.buttonState,
            onClick = component::onBottomButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColors.current.lightBackground)
        )
    }
}

/**
 * Dispatches a letter item to its view. Only the title subtype is handled here: the caller's
 * modifier goes on a full-width Box, while the title inside gets 24dp side padding.
 */
@Composable
private fun LetterViews(
    ui: DocumentFlowScreenUiItems.Content.LetterUi,
    modifier: Modifier = Modifier
) {
    when (ui) {
        // Заголовок диалога
        is DocumentFlowScreenUiItems.Content.LetterUi.TitleUi -> {
            Box(
                modifier = modifier
                    .fillMaxWidth()
            ) {
                LetterTitleView(
                    item = ui,
                    modifier = Modifier.padding(horizontal = 24.dp)
                )
            }
        }
    }
}
