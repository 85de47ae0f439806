/*
 * Actions for paginated lists: InitRequest and PaginationRequest ask for the first or next page,
 * and the Loaded variants carry that page's network result back to the reducer.
 */
package ru.brirolor.extern.store.pagination

import ru.brirolor.extern.repository.model.EntityPage
import ru.brirolor.extern.store.Action
import ru.brirolor.extern.store.base.NetworkResult

sealed class PaginationAction<T> : Action {
    class InitRequest<T> : PaginationAction<T>()
    class PaginationRequest<T> : PaginationAction<T>()
    data class InitRequestLoaded<T>(
        val entityPage: NetworkResult<EntityPage<T>>
    ) : PaginationAction<T>()

    data class PaginationRequestLoaded<T>(
        val entityPage: NetworkResult<EntityPage<T>>
    ) : PaginationAction<T>()
}
