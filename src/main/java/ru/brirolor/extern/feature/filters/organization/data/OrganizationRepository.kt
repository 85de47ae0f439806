package ru.brirolor.extern.feature.filters.organization.data

import ru.brirolor.extern.common.network.mappers.OrganizationMapper
import ru.brirolor.extern.feature.filters.organization.network.OrganizationApi

/**
 * Holds the API and mapper as public properties; the mapping classes in this package reach the
 * mapper through it.
 */
class OrganizationRepository(
    val organizationApi: OrganizationApi,
    val organizationMapper: OrganizationMapper,
)
