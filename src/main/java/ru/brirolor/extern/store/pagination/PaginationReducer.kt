/*
 * Generic state machine for paged lists: each handler returns the next PaginationState plus
 * effects and never loads anything itself. An init request clears the list and emits the caller's
 * first-page effects, and each loaded page extends the list and records the next URL. Next-page
 * effects come from a caller-supplied function of that URL, so any entity type fits. Requests are
 * dropped while a load is in flight, and a failure only sets ERROR, which leaves the same step
 * retryable.
 */
package ru.brirolor.extern.store.pagination

import ru.brirolor.extern.repository.model.EntityPage
import ru.brirolor.extern.store.Effect
import ru.brirolor.extern.store.base.NetworkResult
import ru.brirolor.extern.store.base.ShowErrorMessage
import ru.brirolor.extern.store.pagination.PaginationLoadingState.AllDocumentsLoaded
import ru.brirolor.extern.store.pagination.PaginationLoadingState.FirstRequest
import ru.brirolor.extern.store.pagination.PaginationLoadingState.NextRequest

class PaginationReducer<T> {

    /**
     * Only an idle or failed list can restart; during INIT_REQUEST or PAGINATION_REQUEST the given
     * effects are dropped.
     */
    fun handleInitRequest(
        state: PaginationState<T>,
        loadingEffects: List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> {
        return when (state.loadingType) {
            PaginationLoadingType.NO_LOADING, PaginationLoadingType.ERROR -> {
                PaginationState<T>(
                    loadingType = PaginationLoadingType.INIT_REQUEST,
                    loadingState = FirstRequest,
                    entityList = emptyList()
                ) to loadingEffects
            }
            else -> state to emptyList()
        }
    }

    fun handleInitRequestLoaded(
        state: PaginationState<T>,
        entityPage: NetworkResult<EntityPage<T>>,
        paginationRequestLoadEffect: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> {
        return when (entityPage) {
            is NetworkResult.Success -> {
                val nextUrl = entityPage.data.nextUrl
                val isFiltered = entityPage.data.entityList.isEmpty()

                // The total count comes from this first page and is kept in NextRequest for later
                // pages.
                handleRequestLoadedSuccess(
                    nextUrl = nextUrl,
                    entityList = entityPage.data.entityList + state.entityList,
                    isFiltered = isFiltered,
                    totalCount = entityPage.data.totalCount,
                    paginationRequestLoadEffect = paginationRequestLoadEffect
                )
            }
            is NetworkResult.Error -> {
                // On failure the list and FirstRequest stay as they were, so a following
                // InitRequest, which is accepted in ERROR, retries the first page.
                state.copy(loadingType = PaginationLoadingType.ERROR) to
                    listOf(ShowErrorMessage(entityPage.error))
            }
        }
    }

    fun handlePaginationRequest(
        state: PaginationState<T>,
        paginationRequestLoadEffect: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> {
        // Needs a known next URL and an idle or failed list; a request while a page loads or after
        // AllDocumentsLoaded yields no effect.
        return if (state.loadingState !is NextRequest ||
            (state.loadingType !in listOf(
                PaginationLoadingType.NO_LOADING,
                PaginationLoadingType.ERROR
            ))
        ) {
            state to emptyList()
        } else {
            state.copy(loadingType = PaginationLoadingType.PAGINATION_REQUEST) to
                paginationRequestLoadEffect(state.loadingState.nextUrl)
        }
    }

    fun handlePaginationRequestLoaded(
        state: PaginationState<T>,
        entityPage: NetworkResult<EntityPage<T>>,
        paginationRequestLoadEffect: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> {
        // A page result with no pending next URL, for example one arriving after a reset to
        // FirstRequest, is discarded.
        if (state.loadingState !is NextRequest) {
            return state to emptyList()
        }

        return when (entityPage) {
            is NetworkResult.Success -> {
                val nextUrl = entityPage.data.nextUrl
                val isFiltered = entityPage.data.entityList.isEmpty()

                // New items are appended, and the total recorded by the first page is reused to
                // judge whether more pages remain.
                handleRequestLoadedSuccess(
                    nextUrl = nextUrl,
                    entityList = state.entityList + entityPage.data.entityList,
                    isFiltered = isFiltered,
                    totalCount = state.loadingState.totalCount,
                    paginationRequestLoadEffect = paginationRequestLoadEffect
                )
            }
            is NetworkResult.Error -> {
                state.copy(loadingType = PaginationLoadingType.ERROR) to
                    listOf(ShowErrorMessage(entityPage.error))
            }
        }
    }

    fun handleRequestLoadedSuccess(
        nextUrl: String?,
        entityList: List<T>,
        isFiltered: Boolean,
        totalCount: Int,
        paginationRequestLoadEffect: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> {
        // With a total of 50, holding 20 items plus a URL gives NextRequest, while holding 50
        // items or getting a null URL gives AllDocumentsLoaded.
        val loadingState: PaginationLoadingState = if (nextUrl != null && entityList.size < totalCount) {
            NextRequest(
                nextUrl = nextUrl,
                totalCount = totalCount
            )
        } else {
            AllDocumentsLoaded
        }

        val searchState = PaginationState(
            loadingType = PaginationLoadingType.NO_LOADING,
            loadingState = loadingState,
            entityList = entityList
        )

        // An empty page with more pages remaining requests the next page right away
        return if (isFiltered && loadingState is NextRequest) {
            // The built state is idle with a NextRequest, so handlePaginationRequest always
            // accepts it, sets PAGINATION_REQUEST and returns the next-page effects.
            handlePaginationRequest(searchState, paginationRequestLoadEffect)
        } else {
            searchState to emptyList()
        }
    }
}
