/*
 * Defines the kinds of rows the organization filter list can show: an organization with its
 * selection flag, plus pagination loading and pagination error rows.
 */
package ru.brirolor.extern.feature.filters.organization.presentation

import ru.brirolor.extern.common.domain.models.organization.Organization

sealed class FilterOrganizationItems {

    data class OrganizationFilterUi(
        val isSelected: Boolean,
        val organization: Organization
    ) : FilterOrganizationItems()

    object PaginationLoadingUi : FilterOrganizationItems()

    object PaginationErrorUi : FilterOrganizationItems()
}
