/*
 * Wraps a GetOrganizationsMapping as an Rx Function so that Single.map in getOrganizations can
 * take it. apply forwards the list and returns the mapped result.
 */
package ru.brirolor.extern.feature.filters.organization.data

import io.reactivex.functions.Function

import ru.brirolor.extern.common.domain.models.organization.OrganizationResult
import ru.brirolor.extern.common.network.models.organization.ApiOrganizationsList

/** Adapts [GetOrganizationsMapping] to an Rx [Function]. */
class OrganizationsMappingFunction(
    private val mapping: GetOrganizationsMapping,
) : Function<ApiOrganizationsList, OrganizationResult> {

    override fun apply(list: ApiOrganizationsList): OrganizationResult = mapping(list)
}
