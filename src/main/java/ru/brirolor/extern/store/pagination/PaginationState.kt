/*
 * One paged list snapshot: in-flight request kind, pagination position, and the items loaded so
 * far.
 */
package ru.brirolor.extern.store.pagination

data class PaginationState<T>(
    val loadingType: PaginationLoadingType,
    val loadingState: PaginationLoadingState,
    val entityList: List<T>
)
