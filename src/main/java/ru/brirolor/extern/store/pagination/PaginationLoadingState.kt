/*
 * Where pagination stands: first page pending, more pages reachable through nextUrl, or everything
 * loaded.
 */
package ru.brirolor.extern.store.pagination

sealed class PaginationLoadingState {
    object FirstRequest : PaginationLoadingState()

    data class NextRequest(
        val nextUrl: String,
        val totalCount: Int
    ) : PaginationLoadingState()

    object AllDocumentsLoaded : PaginationLoadingState()
}
