/*
 * Turns organization-list actions into a new OrganizationsState plus effects to run, without
 * loading anything itself. Search-driven first loads are decided here, and pagination actions go
 * to a PaginationReducer for Organization. The first page is requested by FirstOrganizationLoad
 * with the account id and query, and later pages by UrlOrganizationsLoad with the next-page URL
 * taken from the previous page.
 */
package ru.brirolor.extern.store.organization

import ru.brirolor.extern.repository.model.Organization
import ru.brirolor.extern.store.Effect
import ru.brirolor.extern.store.pagination.PaginationAction
import ru.brirolor.extern.store.pagination.PaginationLoadingState.FirstRequest
import ru.brirolor.extern.store.pagination.PaginationLoadingType
import ru.brirolor.extern.store.pagination.PaginationReducer
import ru.brirolor.extern.store.pagination.PaginationState

class OrganizationsReducer {

    /**
     * Starts a fresh first-page load when nothing is loading, the last load failed, or the query
     * changed. For example, typing a new query mid-pagination drops the loaded list and issues a
     * new FirstOrganizationLoad.
     */
    fun handleInitRequestWithSearchQuery(
        state: OrganizationsState,
        searchQuery: String,
        accountId: String
    ): Pair<OrganizationsState, List<Effect>> {
        val loadingEffects =
            listOf(OrganizationAsyncEffect.FirstOrganizationLoad(accountId, searchQuery))

        val (paginationState, effects) = state.paginationState.run {
            if (this.loadingType == PaginationLoadingType.NO_LOADING ||
                this.loadingType == PaginationLoadingType.ERROR ||
                searchQuery != state.searchQuery
            ) {
                PaginationState(
                    loadingType = PaginationLoadingType.INIT_REQUEST,
                    loadingState = FirstRequest,
                    entityList = emptyList<Organization>()
                ) to loadingEffects
            } else {
                // A load already in flight for the same query keeps running, and no new effect is
                // issued.
                state.paginationState to emptyList<Effect>()
            }
        }
        // The new query is stored in both branches.
        return OrganizationsState(
            paginationState = paginationState,
            searchQuery = searchQuery
        ) to effects
    }

    /**
     * Routes a pagination action to the matching PaginationReducer method. Unlike the search entry
     * point, an InitRequest here is ignored while any load is in flight, even if the query
     * differs.
     */
    fun handlePaginationRequest(
        state: OrganizationsState,
        action: PaginationAction<Organization>,
        accountId: String,
        searchQuery: String
    ): Pair<OrganizationsState, List<Effect>> {
        val reducer = PaginationReducer<Organization>()
        val (paginationState, effects) = when (action) {
            is PaginationAction.InitRequest -> {
                val loadingEffects =
                    listOf(OrganizationAsyncEffect.FirstOrganizationLoad(accountId, searchQuery))

                reducer.handleInitRequest(state.paginationState, loadingEffects)
            }
            is PaginationAction.InitRequestLoaded -> {
                reducer.handleInitRequestLoaded(state.paginationState, action.entityPage) {
                    listOf(OrganizationAsyncEffect.UrlOrganizationsLoad(it))
                }
            }
            is PaginationAction.PaginationRequest -> {
                reducer.handlePaginationRequest(state.paginationState) {
                    listOf(OrganizationAsyncEffect.UrlOrganizationsLoad(it))
                }
            }
            is PaginationAction.PaginationRequestLoaded -> {
                reducer.handlePaginationRequestLoaded(state.paginationState, action.entityPage) {
                    listOf(OrganizationAsyncEffect.UrlOrganizationsLoad(it))
                }
            }
        }
        // The searchQuery parameter only feeds the first-page effect; the stored query is carried
        // over unchanged.
        return OrganizationsState(paginationState, state.searchQuery) to effects
    }
}
