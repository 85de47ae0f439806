/*
 * Renders an organization filter screen driven by a FilterOrganizationComponent. The component's
 * state is collected once at the top and passed down as ui, and user actions go back to the
 * component as method references, which then emits new state. Below the toolbar and search field
 * the body is one of three things: a no-connection placeholder, a not-found placeholder, or a
 * pull-to-refresh paged list. In the Calendar variant an apply button floats over the list. The
 * button's measured height is written back as the list's bottom padding so the last rows stay
 * reachable.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import kotlinx.coroutines.delay

import ru.brirolor.design_compose.theme.Theme
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.common.shared.view.AppSearchField
import ru.brirolor.extern.common.shared.view.InfiniteListHandler
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.common.shared.view.PaginationError
import ru.brirolor.extern.common.shared.view.Placeholder
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.FilterOrganizationComponent
import ru.brirolor.extern.feature.filters.organization.presentation.FilterOrganizationItems
import ru.brirolor.extern.feature.filters.organization.presentation.OrganizationFilterStateUi
import ru.brirolor.extern.R

@Composable
fun DocumentFlowsFilterOrganizationScreen(
    component: FilterOrganizationComponent,
    feature: FilterOrganizationFeature
) {
    // Each emission of the component's state flow recomposes the whole screen. Everything below
    // reads the current snapshot through ui.
    val ui by component.state.collectAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title comes from ui.feature. The apply-button branch further down reads the feature
        // argument instead, so the two are taken from different sources.
        Toolbar(
            ui = ui,
            onBackClick = component::onBackClick,
            onResetClick = component::onResetFiltersClick,
            feature = ui.feature
        )
        SearchField(ui, component)
        // The order of checks sets precedence: a first-request error wins over the not-found
        // placeholder. Both placeholders use weight(1f) to fill the column height left under the
        // search field.
        if (ui.isFirstRequestError) {
            NoInternetPlaceholder(
                modifier = Modifier.weight(1f),
                onRetry = component::refreshOrganizations,
            )
        } else if (ui.isNotFoundOrganizationsVisible) {
            Placeholder(
                modifier = Modifier.weight(1f),
                drawableId = R.drawable.ic_search_no_documents,
                titleId = R.string.document_flow_filter_organization_not_found,
                descriptionId = R.string.document_flow_filter_organization_not_found_description
            )
        } else {
            // The refresh indicator follows ui.isFirstRequestLoading, so it spins during the first
            // page load as well as during a user-triggered refresh.
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = ui.isFirstRequestLoading)
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = component::refreshOrganizations,
                modifier = Modifier.fillMaxHeight()
            ) {
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                    // This value is remembered inside the list branch and starts at 0.dp. The list
                    // therefore reserves no space until the button has been measured.
                    var bottomPaddingList by remember { mutableStateOf(0.dp) }
                    val density = LocalDensity.current
                    OrganizationList(ui, component, bottomPadding = bottomPaddingList)
                    // The DocumentFlow branch adds nothing, so the list keeps the initial zero
                    // bottom padding.
                    if (feature == FilterOrganizationFeature.DocumentFlow) {

                    } else if (feature == FilterOrganizationFeature.Calendar) {
                        if (ui.isVisibleApplyButton) {
                            KonturButton(
                                onClick = component::onApplyFiltersClick,
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                                    .onGloballyPositioned { coordinates ->
                                        // Отступ снизу списка, чтобы кнопка не перекрывала последние элементы
                                        bottomPaddingList = with(density) {
                                            // The size is measured after padding(16.dp) is
                                            // applied, so it excludes that padding. The extra
                                            // 24.dp covers the 16.dp below the button and leaves
                                            // 8.dp more. Example: a 96 px button at density 2
                                            // gives 48.dp + 24.dp = 72.dp of list padding.
                                            coordinates.size.height.toDp() + 24.dp
                                        }
                                    },
                                size = KonturButtonSize.Large,
                                content = {
                                    Text(
                                        text = stringResource(id = R.string.document_flow_filters_apply_button),
                                        style = Theme.typography.HeadlineBold17()
                                    )
                                }
                            )
                        } else {
                            // When the button hides, the reserved space is dropped so the list
                            // reaches the bottom edge again.
                            bottomPaddingList = 0.dp
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the search input, whose hint cycles through its variants while the query is empty. Text
 * changes and clearing are forwarded to the component, and Done clears focus.
 */
@Composable
fun SearchField(
    ui: OrganizationFilterStateUi,
    component: FilterOrganizationComponent
) {
    val focusManager = LocalFocusManager.current
    // The lambda is remembered per focus manager so the same instance is reused across
    // recompositions. It calls clearFocus with force set to false.
    val onDone = remember(focusManager) { { focusManager.clearFocus(false) } }

    // This holds a string resource id rather than text. It is resolved through stringResource when
    // the field is composed.
    var placeholder by remember { mutableStateOf(R.string.document_flow_filters_organization_search_hint_organization) }

    // Пока запрос пуст, подсказка по кругу меняется: организация, ИНН, КПП
    LaunchedEffect(ui.searchQuery) {
        // The effect restarts on every query change and cancels the running rotation. With a
        // non-empty query it returns at once, so the last hint shown stays in place until the
        // query is emptied again.
        if (ui.searchQuery.isNotEmpty()) {
            return@LaunchedEffect
        }

        // Each time the query becomes empty, the rotation restarts from the organization hint. It
        // shows organization, then INN, and the loop continues with KPP, organization, INN, and so
        // on, each for 2.5 s.
        placeholder = R.string.document_flow_filters_organization_search_hint_organization
        delay(2500)
        placeholder = R.string.document_flow_filters_organization_search_hint_inn
        delay(2500)
        // The loop never exits by itself. It stops only when the coroutine is cancelled at one of
        // the delay calls, either by a query change or by the field leaving composition.
        while (true) {
            placeholder = R.string.document_flow_filters_organization_search_hint_kpp
            delay(2500)
            placeholder = R.string.document_flow_filters_organization_search_hint_organization
            delay(2500)
            placeholder = R.string.document_flow_filters_organization_search_hint_inn
            delay(2500)
        }
    }
    // imePadding lifts the field above the on-screen keyboard. The text shown always comes from
    // ui.searchQuery, so typed input appears only once the component reflects it back.
    AppSearchField(
        value = ui.searchQuery,
        onValueChange = component::searchQueryChange,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth()
            .imePadding(),
        placeholder = stringResource(id = placeholder),
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null
            )
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        trailingIcon = {
            if (ui.searchQuery.isNotEmpty()) {
                // The clear button exists only while the query is non-empty. Tapping it asks the
                // component to clear the query rather than editing the text locally.
                IconButton(
                    onClick = component::clearSearchQuery
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_role_filter_clear_search_query),
                        contentDescription = null
                    )
                }
            }
        }
    )
}

/**
 * Builds the top bar with a feature-specific title, a back action and an optional reset button.
 */
@Composable
fun Toolbar(
    feature: FilterOrganizationFeature,
    ui: OrganizationFilterStateUi,
    onBackClick: () -> Unit,
    onResetClick: () -> Unit
) {
    // This when expression has no else branch. Each value of FilterOrganizationFeature therefore
    // has to be listed here for the code to compile.
    val title = when (feature) {
        FilterOrganizationFeature.DocumentFlow ->
            stringResource(id = R.string.document_flow_filters_organization_title)

        FilterOrganizationFeature.Calendar ->
            stringResource(id = R.string.organization_filters_calendar_title)
    }
    // rightContent is null unless ui.canResetFilters is true, so the reset button is absent rather
    // than disabled.
    KonturToolbar(
        onBackClickListener = onBackClick,
        text = title,
        rightContent = if (ui.canResetFilters) {
            {
                KonturButton(
                    onClick = onResetClick,
                    content = {
                        Text(
                            text = stringResource(id = R.string.document_flow_filters_reset),
                            style = Theme.typography.BodyBold17(),
                            color = Theme.colors.buttonFillColTertiaryReadable
                        )
                    },
                    style = KonturButtonStyle.Tertiary
                )
            }
        } else {
            null
        }
    )
}

/**
 * Renders the paged organization list and requests the next page when scrolling nears its end.
 */
@Composable
private fun OrganizationList(
    ui: OrganizationFilterStateUi,
    component: FilterOrganizationComponent,
    bottomPadding: Dp
) {
    // Создаем listState чтобы можно было обнаруживать момент достижения конца списка
    val listState = rememberLazyListState()
    
    // Инициализируем обработчик бесконечного скролла
    InfiniteListHandler(
        listState = listState,
        itemsCount = ui.countOrganization,
        onLoadDownMore = component::loadMoreOrganizations
    )
    
    // The bottom content padding lets the last rows scroll clear of the floating apply button.
    // When no button is shown it is 0.dp.
    LazyColumn(
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(bottom = bottomPadding)
    ) {
        // Pagination status lives inside the list itself: loading and error rows are items of the
        // same list, drawn by type. Each organization row reports its selection to the component.
        items(ui.organizationListItems) { organizationListItem ->
            when (organizationListItem) {
                is FilterOrganizationItems.OrganizationFilterUi -> {
                    FilterOrganization(
                        organizationListItem,
                        component::selectOrganization
                    )
                }

                is FilterOrganizationItems.PaginationErrorUi -> {
                    PaginationError(
                        title = stringResource(R.string.organization_list_load_error_title),
                        buttonText = stringResource(R.string.document_flow_list_load_error_retry),
                        onRetryClick = component::retryLoadMoreOrganizations
                    )
                }

                is FilterOrganizationItems.PaginationLoadingUi -> {
                    // This spinner is shown as a list row while the next page loads, separate from
                    // the pull-to-refresh indicator.
                    CircularProgressIndicator()
                }
            }
        }
    }
}
