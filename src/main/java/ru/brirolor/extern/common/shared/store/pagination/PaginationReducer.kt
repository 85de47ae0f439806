/*
 * Pure reducer steps for paged loading: each takes the current PaginationState plus an action's
 * data and returns the new state paired with the effects to run. The caller supplies a load
 * function that turns a next-page URL into effects, so these steps decide only when to fetch, not
 * how. The loadingType acts as a guard: a request is started only from NO_LOADING or ERROR, so
 * repeated requests during a load yield no effects. Loaded results either merge items and pick the
 * next loading state, or set ERROR and emit ShowErrorMessage.
 */
package ru.brirolor.extern.common.shared.store.pagination

import android.os.Parcelable
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.models.paging.EntityPage
import ru.brirolor.extern.common.domain.models.paging.PaginationItem
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ShowErrorMessage

object PaginationReducer {

    /**
     * A first load starts only when idle or after an error, and it drops the items already held.
     * The given effects are returned as the ones that perform the load. In any other loadingType
     * the state is returned unchanged with no effects.
     */
    fun <T> handleInitRequest(
        list: List<Effect>,
        paginationState: PaginationState<T>
    ): Pair<PaginationState<T>, List<Effect>> where T : PaginationItem, T : Parcelable {

        return when (paginationState.loadingType) {
            PaginationLoadingType.NO_LOADING,
            PaginationLoadingType.ERROR -> {
                val newState = PaginationState<T>(
                    PaginationLoadingType.INIT_REQUEST,
                    PaginationLoadingState.FirstRequest,
                    emptyList()
                )
                val effect = list

                newState to effect
            }
            else -> {
                paginationState to emptyList()
            }
        }
    }

    fun <T> handleInitRequestLoaded(
        paginationState: PaginationState<T>,
        entityPage: NetworkResult<EntityPage<T>>,
        load: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> where T : PaginationItem, T : Parcelable {
        return when (entityPage) {
            is NetworkResult.Success -> {
                val nextUrl = entityPage.data.nextUrl
                val isContentEmpty = entityPage.data.entityList.isEmpty()
                // After handleInitRequest the held list is empty, so this is the first page as is;
                // unlike the next-page path, duplicates are not filtered.
                val newEntityList = paginationState.entityList + entityPage.data.entityList
                val totalCount = entityPage.data.totalCount

                handleRequestLoadedSuccess(nextUrl, newEntityList, isContentEmpty, totalCount, load)
            }
            is NetworkResult.Error -> {
                // The list and loadingState are kept, so a failed first load stays at FirstRequest
                // and can be restarted by handleInitRequest, which accepts ERROR.
                val newState = paginationState.copy(loadingType = PaginationLoadingType.ERROR)
                val effect = listOf(ShowErrorMessage(entityPage.error))

                newState to effect
            }
        }
    }

    /**
     * A next page is requested only when a next URL is known and nothing is loading. In ERROR this
     * does nothing; handleRetryRequest covers that case.
     */
    fun <T> handlePaginationRequest(
        paginationState: PaginationState<T>,
        load: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> where T : PaginationItem, T : Parcelable {

        val loadingState = paginationState.loadingState
        return if (loadingState is PaginationLoadingState.NextRequest
            && paginationState.loadingType == PaginationLoadingType.NO_LOADING
        ) {
            val newState = paginationState.copy(loadingType = PaginationLoadingType.PAGINATION_REQUEST)
            val effect = load(loadingState.nextUrl)

            newState to effect
        } else {
            paginationState to emptyList()
        }
    }

    fun <T> handlePaginationRequestLoaded(
        paginationState: PaginationState<T>,
        entityPage: NetworkResult<EntityPage<T>>,
        load: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> where T : PaginationItem, T : Parcelable {

        // Pages arriving when loadingState is not NextRequest, for example after a reset to
        // FirstRequest, are ignored.
        return when (val loadingState = paginationState.loadingState) {
            is PaginationLoadingState.NextRequest -> {
                when (entityPage) {
                    is NetworkResult.Success -> {
                        val nextUrl = entityPage.data.nextUrl
                        val isContentEmpty = entityPage.data.entityList.isEmpty()
                        // Items already held (matched by uniqueId) are dropped, and new ones go
                        // after the existing list: [a, b] plus page [b, c] gives [a, b, c].
                        val currentIds = paginationState.entityList.map { it.uniqueId }.toHashSet()
                        val newEntityList = paginationState.entityList + entityPage.data.entityList
                            .filterNot { currentIds.contains(it.uniqueId) }
                        // The total comes from the state saved at the first page, not from the
                        // newly loaded page.
                        val totalCount = loadingState.totalCount

                        handleRequestLoadedSuccess(
                            nextUrl,
                            newEntityList,
                            isContentEmpty,
                            totalCount,
                            load
                        )
                    }
                    is NetworkResult.Error -> {
                        val newState = paginationState.copy(loadingType = PaginationLoadingType.ERROR)
                        val effect = listOf(ShowErrorMessage(entityPage.error))

                        newState to effect
                    }
                }
            }
            else -> paginationState to emptyList()
        }
    }

    /**
     * Chooses the next loading state. For example, with totalCount 50, a list of 50 gives
     * AllDocumentsLoaded even when nextUrl is set, and a null nextUrl always gives
     * AllDocumentsLoaded. The resulting state is always NO_LOADING.
     */
    fun <T> handleRequestLoadedSuccess(
        nextUrl: String?,
        newEntityList: List<T>,
        isContentEmpty: Boolean,
        totalCount: Int,
        loadEffect: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> where T : PaginationItem, T : Parcelable {
        val newLoadingState =
            if (nextUrl == null || newEntityList.size >= totalCount) PaginationLoadingState.AllDocumentsLoaded
            else PaginationLoadingState.NextRequest(nextUrl, totalCount)
        var newState = PaginationState(
            loadingType = PaginationLoadingType.NO_LOADING,
            loadingState = newLoadingState,
            entityList = newEntityList
        )
        return when {
            // An empty page with more still to fetch requests the following page at once. The
            // guard in handlePaginationRequest passes because newState is NO_LOADING, so each
            // empty page in a row triggers another load.
            isContentEmpty && newLoadingState is PaginationLoadingState.NextRequest -> {
                handlePaginationRequest(newState, loadEffect)
            }
            else -> {
                newState to emptyList()
            }
        }
    }

    /**
     * A retry is allowed only after an error in the next-page phase, reusing the stored nextUrl.
     */
    fun <T> handleRetryRequest(
        paginationState: PaginationState<T>,
        load: (nextUrl: String) -> List<Effect>
    ): Pair<PaginationState<T>, List<Effect>> where T : PaginationItem, T : Parcelable {

        val loadingState = paginationState.loadingState
        return if (loadingState is PaginationLoadingState.NextRequest
            && paginationState.loadingType == PaginationLoadingType.ERROR
        ) {
            val newState = paginationState.copy(loadingType = PaginationLoadingType.PAGINATION_REQUEST)
            val effect = load(loadingState.nextUrl)

            newState to effect
        } else {
            paginationState to emptyList()
        }
    }
}
