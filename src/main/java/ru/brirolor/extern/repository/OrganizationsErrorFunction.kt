/*
 * Hands any Throwable to organizationMapper.mapError and returns the result untyped as Any?.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function

class OrganizationsErrorFunction(
    private val repository: DocumentFlowRepository
) : Function<Throwable, Any?> {
    override fun apply(throwable: Throwable) = repository.organizationMapper.mapError(throwable)
}
