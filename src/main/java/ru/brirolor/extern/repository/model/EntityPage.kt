/*
 * Holds one page of items, together with a total count and a nullable nextUrl.
 */
package ru.brirolor.extern.repository.model

class EntityPage<T>(
    val entityList: List<T>,
    val totalCount: Int,
    val nextUrl: String?
)
