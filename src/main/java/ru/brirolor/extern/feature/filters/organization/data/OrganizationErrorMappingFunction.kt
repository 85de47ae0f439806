package ru.brirolor.extern.feature.filters.organization.data

import io.reactivex.functions.Function

import ru.brirolor.extern.common.domain.models.organization.OrganizationResult

/** Turns a loading error into a result through the repository's mapper. */
class OrganizationErrorMappingFunction(
    private val repository: OrganizationRepository,
) : Function<Throwable, OrganizationResult> {

    /**
     * Errors are turned into the same OrganizationResult type that successful pages produce.
     */
    override fun apply(error: Throwable): OrganizationResult =
        repository.organizationMapper.mapError(error)
}
