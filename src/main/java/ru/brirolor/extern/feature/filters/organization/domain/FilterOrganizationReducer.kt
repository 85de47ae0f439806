/*
 * Turns actions from an organization filter screen into a new state and a list of effects, without
 * changing the old state. Search and paging go through handleInitRequestWithSearchQuery and
 * handlePaginationRequest, which hand the paging part of the state to PaginationReducer. A first
 * load is requested with a FirstOrganizationLoad effect and later pages with UrlOrganizationsLoad
 * effects. Their results come back as HandleFirstOrganizationLoadResult and
 * HandleUrlOrganizationLoadResult actions. User input edits the selected ids and can emit apply,
 * back-navigation, analytics and snackbar effects. The stored searchQuery links the calls: a
 * first-page result is kept only while its query still matches it.
 */
package ru.brirolor.extern.feature.filters.organization.domain

import androidx.compose.ui.Alignment
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.common.shared.store.pagination.PaginationReducer

/**
 * Holds no fields, so every result depends only on the given state and action, and a new state is
 * always built with copy.
 */
internal class FilterOrganizationReducer :
    BaseCoroutineReducer<FilterOrganizationState, FilterOrganizationAction>() {

    /**
     * The body runs with the current state as receiver, so bare names such as searchQuery,
     * selectedOrganizationIds, paginationState and copy refer to that state.
     */
    override fun reduce(
        currentState: FilterOrganizationState,
        action: FilterOrganizationAction
    ): Pair<FilterOrganizationState, List<Effect>> =
        with(currentState) {
            when (action) {
                is FilterOrganizationAction.Initial -> {
                    // Inside with(action), names are looked up on the action first and on the
                    // state after it; both the initial and the current selection get the same id
                    // list, the query is cleared, and no load is started.
                    with(action) {
                        copy(
                            initialSelectedOrganizationIds = initialSelectedOrganizationIds,
                            selectedOrganizationIds = initialSelectedOrganizationIds,
                            searchQuery = ""
                        ) to emptyList()
                    }
                }
                is FilterOrganizationAction.InitRequestWithSearchQuery -> {
                    // Stores the new query and starts a first-page load for it, as described at
                    // handleInitRequestWithSearchQuery.
                    handleInitRequestWithSearchQuery(state = currentState, searchQuery = action.query)
                }
                is FilterOrganizationAction.RefreshInitRequestWithSearchQuery -> {
                    // Passing the stored query means the two queries compare equal, so the
                    // pagination state goes to PaginationReducer with its loading type unchanged.
                    handleInitRequestWithSearchQuery(state = currentState, searchQuery = currentState.searchQuery)
                }
                is FilterOrganizationAction.PaginationRequest -> {
                    // The wrapped PaginationAction is sent through the shared paging dispatcher,
                    // together with the stored query.
                    handlePaginationRequest(
                        state = currentState,
                        action = action.value,
                        searchQuery = currentState.searchQuery
                    )
                }
                is FilterOrganizationAction.HandleFirstOrganizationLoadResult -> if (action.searchQuery != searchQuery) {
                    // A first page loaded for a query that was replaced meanwhile is dropped.
                    currentState to emptyList()
                } else {
                    // networkResult and isOrganizationNotFound below are read from the load
                    // result.
                    with(action.result) {
                        // The page is wrapped as InitRequestLoaded, so PaginationReducer treats it
                        // as the first page of the list.
                        val paginationRequestLoaded = handlePaginationRequest(
                            currentState,
                            PaginationAction.InitRequestLoaded(this.networkResult),
                            currentState.searchQuery
                        )

                        // The not-found analytics effect, if any, comes before the paging effects;
                        // its query comes from the new state, which equals the action's query
                        // after the check above.
                        paginationRequestLoaded.first to buildList {
                            if (isOrganizationNotFound) {
                                add(
                                    analyticsEffect(
                                        DefaultAnalyticsEvent.TrackOrganizationNotFound(paginationRequestLoaded.first.searchQuery)
                                    )
                                )
                            }
                            addAll(paginationRequestLoaded.second)
                        }
                    }
                }
                is FilterOrganizationAction.HandleUrlOrganizationLoadResult -> {
                    // Unlike the first-page result, no query comparison is made here; the page is
                    // passed on as a following page through PaginationRequestLoaded.
                    with(action.result) {
                        val paginationRequestLoaded = handlePaginationRequest(
                            currentState,
                            PaginationAction.PaginationRequestLoaded(this.networkResult),
                            currentState.searchQuery
                        )

                        // Effects are ordered as for the first page: the not-found event first,
                        // then PaginationReducer's effects.
                        paginationRequestLoaded.first to buildList {
                            if (isOrganizationNotFound) {
                                add(
                                    analyticsEffect(
                                        DefaultAnalyticsEvent.TrackOrganizationNotFound(paginationRequestLoaded.first.searchQuery)
                                    )
                                )
                            }
                            addAll(paginationRequestLoaded.second)
                        }
                    }
                }
                is FilterOrganizationAction.Input -> {
                    when (action) {
                        is FilterOrganizationAction.Input.ClickSingleChoiceOrganizationFilter -> {
                            // The selection becomes exactly this one id. The filter is applied at
                            // once with the matching organizations from the loaded pages, which is
                            // an empty list if that id is not loaded, and the screen then
                            // navigates back.
                            copy(
                                selectedOrganizationIds = listOf(action.organizationId)
                            ) to
                                listOf(
                                    FilterOrganizationAsyncEffect.ApplyOrganizationFilters(
                                        paginationState.entityList.filter { it.id == action.organizationId }
                                    ),
                                    navigationEffect(DefaultNavigationAction.Back),
                                )
                        }
                        is FilterOrganizationAction.Input.ClickMultipleChoiceOrganizationFilter -> {
                            // Toggles the id on a copy of the list. For example, clicking b on [a,
                            // b] gives [a], and clicking c gives [a, b, c]. A null id that is not
                            // in the list leaves it unchanged.
                            val newOrganizationFilters = selectedOrganizationIds.toMutableList().apply {
                                if (contains(action.organizationId)) {
                                    remove(action.organizationId)
                                } else {
                                    action.organizationId?.let {
                                        add(it)
                                    }
                                }
                            }

                            // Only the calendar feature tracks filter changes
                            val event = when (action.feature) {
                                // For the calendar, an empty result counts as a clear and any
                                // other result as an accept carrying the full new id list.
                                FilterOrganizationFeature.Calendar -> {
                                    if (newOrganizationFilters.isEmpty()) {
                                        DefaultAnalyticsEvent.TrackCalendarOrganizationFiltersClear
                                    } else {
                                        DefaultAnalyticsEvent.TrackCalendarOrganizationFiltersAccept(newOrganizationFilters)
                                    }
                                }
                                else -> null
                            }

                            // Selection over the limit is rejected with a warning
                            if (newOrganizationFilters.size > 250) {
                                // When the toggle would bring the list past 250 ids, the state is
                                // returned as it was and only a warning snackbar is shown, with no
                                // analytics. For example, adding a 251st id is refused, while
                                // removing an id never reaches this branch.
                                this to listOf(
                                    FilterOrganizationAsyncEffect.ShowSnackBar(
                                        messageState = MessageState.TextWithIcon(
                                            message = MessageState.TextContent.Resource(R.string.calendar_warning_selected_many_organization),
                                            drawableRes = R.drawable.ic_snack_bar_warning,
                                            alignment = Alignment.Top
                                        )
                                    )
                                )
                            } else {
                                // An accepted toggle stores the new list and hides any earlier
                                // limit warning.
                                copy(
                                    selectedOrganizationIds = newOrganizationFilters
                                ) to listOf(
                                    analyticsEffect(event),
                                    FilterOrganizationAsyncEffect.HideSnackBar
                                )
                            }
                        }
                        is FilterOrganizationAction.Input.ClickApplyOrganizationFilters -> {
                            // Only loaded organizations whose ids are selected are applied;
                            // selected ids missing from the loaded pages are not included, and the
                            // state is left unchanged.
                            this to listOf(
                                FilterOrganizationAsyncEffect.ApplyOrganizationFilters(
                                    paginationState.entityList.filter {
                                        selectedOrganizationIds.contains(it.id)
                                    }
                                ),
                                navigationEffect(DefaultNavigationAction.Back),
                            )
                        }
                        is FilterOrganizationAction.Input.NavigateBack -> {
                            // Leaves without applying, so the selection kept in the state is not
                            // sent anywhere.
                            this to listOf(
                                navigationEffect(DefaultNavigationAction.Back),
                            )
                        }
                        is FilterOrganizationAction.Input.ResetSingleChoiceFilter -> {
                            // Clears the selection, applies an empty filter right away and
                            // navigates back.
                            copy(selectedOrganizationIds = emptyList()) to listOf(
                                FilterOrganizationAsyncEffect.ApplyOrganizationFilters(emptyList()),
                                navigationEffect(DefaultNavigationAction.Back),
                            )
                        }
                        is FilterOrganizationAction.Input.ResetMultipleChoiceFilter -> {
                            // The multiple-choice reset only clears the selection; it does not
                            // apply or navigate, and only the calendar feature logs the clear.
                            val analyticsEffects = when (action.feature) {
                                FilterOrganizationFeature.Calendar -> listOf(
                                    analyticsEffect(DefaultAnalyticsEvent.TrackCalendarOrganizationFiltersClear)
                                )
                                else -> emptyList()
                            }

                            copy(selectedOrganizationIds = emptyList()) to analyticsEffects
                        }
                        is FilterOrganizationAction.Input.ChangeSearchQuery -> {
                            // Only stores the query and starts no load. A later
                            // InitRequestWithSearchQuery with the same text then compares equal,
                            // so the loading type is not reset.
                            copy(searchQuery = action.query) to emptyList()
                        }
                    }
                }
            }
        }

    /**
     * Sends each kind of PaginationAction to the matching PaginationReducer function and copies
     * the returned paging state back into the screen state. Functions that may ask for another
     * page receive a factory that turns the value PaginationReducer supplies into a
     * UrlOrganizationsLoad effect.
     */
    private fun handlePaginationRequest(
        state: FilterOrganizationState,
        action: PaginationAction<Organization>,
        searchQuery: String
    ): Pair<FilterOrganizationState, List<Effect>> {
        return when (action) {
            is PaginationAction.InitRequest -> {
                // A first-page request sends the given query to the loader through
                // FirstOrganizationLoad.
                with(state) {
                    PaginationReducer.handleInitRequest(
                        listOf(FilterOrganizationAsyncEffect.FirstOrganizationLoad(searchQuery)),
                        paginationState
                    ).let {
                        copy(paginationState = it.first) to it.second
                    }
                }
            }
            is PaginationAction.PaginationRequest -> {
                with(state) {
                    PaginationReducer.handlePaginationRequest(
                        paginationState
                    ) { listOf(FilterOrganizationAsyncEffect.UrlOrganizationsLoad(it)) }.let {
                        copy(paginationState = it.first) to it.second
                    }
                }
            }
            is PaginationAction.InitRequestLoaded -> {
                with(state) {
                    // The loaded first page is merged into the paging state; PaginationReducer may
                    // emit a follow-up UrlOrganizationsLoad.
                    PaginationReducer.handleInitRequestLoaded<Organization>(
                        paginationState,
                        (action as PaginationAction.InitRequestLoaded<Organization>).entityPage
                    ) { listOf(FilterOrganizationAsyncEffect.UrlOrganizationsLoad(it)) }.let {
                        copy(paginationState = it.first) to it.second
                    }
                }
            }
            is PaginationAction.PaginationRequestLoaded -> {
                with(state) {
                    // A following page is merged the same way, through the page-loaded handler.
                    PaginationReducer.handlePaginationRequestLoaded<Organization>(
                        paginationState,
                        (action as PaginationAction.PaginationRequestLoaded<Organization>).entityPage
                    ) { listOf(FilterOrganizationAsyncEffect.UrlOrganizationsLoad(it)) }.let {
                        copy(paginationState = it.first) to it.second
                    }
                }
            }
            is PaginationAction.RetryRequest -> {
                with(state) {
                    // A retry lets PaginationReducer decide which page to request again, again
                    // through UrlOrganizationsLoad.
                    PaginationReducer.handleRetryRequest(paginationState) {
                        listOf(FilterOrganizationAsyncEffect.UrlOrganizationsLoad(it))
                    }.let {
                        copy(paginationState = it.first) to it.second
                    }
                }
            }
        }
    }

    /**
     * When the query differs from the stored one, the loading type is reset to NO_LOADING before
     * PaginationReducer sees it, so a new first load starts even while another one is running. For
     * example, while "ab" is loading, typing "abc" emits FirstOrganizationLoad("abc"); the late
     * "ab" result then fails the query check and is dropped.
     */
    private fun handleInitRequestWithSearchQuery(
        state: FilterOrganizationState,
        searchQuery: String
    ): Pair<FilterOrganizationState, List<Effect>> {
        return with(state) {
            PaginationReducer.handleInitRequest(
                listOf(FilterOrganizationAsyncEffect.FirstOrganizationLoad(searchQuery)),
                // A new query starts its own load even while the previous query's load runs.
                if (searchQuery != this.searchQuery) paginationState.copy(loadingType = PaginationLoadingType.NO_LOADING)
                else paginationState
            ).let {
                // The new paging state and the new query are stored in one copy, so a later result
                // is compared against the query that started its load.
                copy(paginationState = it.first, searchQuery = searchQuery) to it.second
            }
        }
    }
}
