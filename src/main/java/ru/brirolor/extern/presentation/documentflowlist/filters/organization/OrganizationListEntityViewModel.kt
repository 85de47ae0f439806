/*
 * Row models for the organization filter list: a concrete organization, the "All" choice, or a
 * trailing status row.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.organization

import ru.brirolor.extern.repository.model.Organization

sealed class OrganizationListEntityViewModel {
    data class Item(
        val id: String,
        val organization: Organization,
        val title: String,
        val subtitle: String,
        val isSelected: Boolean
    ): OrganizationListEntityViewModel()

    data class All(
        val isSelected: Boolean
    ): OrganizationListEntityViewModel()

    /**
     * A status row set to loading while the next page loads, or to error when that page fails.
     */
    data class State(
        val isError: Boolean = false,
        val isLoading: Boolean = false
    ): OrganizationListEntityViewModel()
}
