/*
 * Pairs the outcome of a request for a page of organizations with a flag saying none were found.
 */
package ru.brirolor.extern.common.domain.models.organization

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.models.paging.EntityPage

data class OrganizationResult(
    val networkResult: NetworkResult<EntityPage<Organization>>,
    val isOrganizationNotFound: Boolean,
)
