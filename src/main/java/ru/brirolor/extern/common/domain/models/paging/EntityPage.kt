package ru.brirolor.extern.common.domain.models.paging

/**
 * nextUrl is null on the last page.
 */
class EntityPage<T>(
    val totalCount: Int,
    val nextUrl: String?,
    val entityList: List<T>
)
