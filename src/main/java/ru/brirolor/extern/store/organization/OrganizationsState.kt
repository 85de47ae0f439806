/*
 * Organization list state: the paginated list plus the search query it was loaded for.
 */
package ru.brirolor.extern.store.organization

import ru.brirolor.extern.repository.model.Organization
import ru.brirolor.extern.store.pagination.PaginationState

data class OrganizationsState(
    val paginationState: PaginationState<Organization>,
    val searchQuery: String
)
