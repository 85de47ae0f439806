/*
 * Adapts organizationMapper.map into an Rx Function that turns an organizations list into an
 * untyped Any? result.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiOrganizationsList

class OrganizationsFunction(private val repository: DocumentFlowRepository) : Function<ApiOrganizationsList, Any?> {
    override fun apply(list: ApiOrganizationsList) = repository.organizationMapper.map(list)
}
