/*
 * Pairs a network result for a page of organizations with a separate not-found flag.
 */
package ru.brirolor.extern.repository.model

import ru.brirolor.extern.store.base.NetworkResult

data class OrganizationResult(
    val networkResult: NetworkResult<EntityPage<Organization>>,
    val isOrganizationNotFound: Boolean
)
