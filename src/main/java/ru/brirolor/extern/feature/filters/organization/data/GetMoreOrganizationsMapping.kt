package ru.brirolor.extern.feature.filters.organization.data

import ru.brirolor.extern.common.domain.models.organization.OrganizationResult
import ru.brirolor.extern.common.network.models.organization.ApiOrganizationsList

/** Maps a further page of organizations from the API model. */
class GetMoreOrganizationsMapping(
    private val repository: OrganizationRepository,
) : (ApiOrganizationsList) -> OrganizationResult {

    /**
     * Same body as GetOrganizationsMapping.invoke, so a change to one does not affect the other.
     */
    override fun invoke(list: ApiOrganizationsList): OrganizationResult =
        repository.organizationMapper.map(list)
}
