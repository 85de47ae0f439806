package ru.brirolor.extern.feature.filters.organization.data

import ru.brirolor.extern.common.domain.models.organization.OrganizationResult
import ru.brirolor.extern.common.network.models.organization.ApiOrganizationsList

/** Maps the first page of organizations from the API model. */
class GetOrganizationsMapping(
    private val repository: OrganizationRepository,
) : (ApiOrganizationsList) -> OrganizationResult {

    /**
     * Same body as GetMoreOrganizationsMapping.invoke, so a change to one does not affect the
     * other.
     */
    override fun invoke(list: ApiOrganizationsList): OrganizationResult =
        repository.organizationMapper.map(list)
}
