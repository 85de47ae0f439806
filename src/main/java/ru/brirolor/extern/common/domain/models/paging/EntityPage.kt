package ru.brirolor.extern.common.domain.models.paging

/**
 * nextUrl is non-null, so a missing next page cannot be expressed as null.
 */
class EntityPage<T>(
    val totalCount: Int,
    val nextUrl: String,
    val entityList: List<T>
)
