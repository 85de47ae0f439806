package ru.brirolor.extern.common.shared.store.pagination

/**
 * The REQUEST values mean a load is in flight. New requests are accepted only in NO_LOADING or
 * ERROR.
 */
enum class PaginationLoadingType {
    INIT_REQUEST,
    REFRESH_REQUEST,
    PAGINATION_REQUEST,
    NO_LOADING,
    ERROR
}
