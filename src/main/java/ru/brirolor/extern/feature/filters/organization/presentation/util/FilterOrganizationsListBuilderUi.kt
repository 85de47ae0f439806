/*
 * Builds the rows the organization filter renders from pagination state and the current selection.
 * Rows keep the order in which organizations were loaded.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.util

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.feature.filters.organization.presentation.FilterOrganizationItems

/**
 * Builds the list rows: one per loaded organization with its selection flag, then a footer while
 * the next page loads or after it failed.
 */
class FilterOrganizationsListBuilderUi {

    fun build(
        organizations: List<Organization>,
        selectedOrganizationIds: List<String>,
        loadingType: PaginationLoadingType
    ): List<FilterOrganizationItems> = buildList {
        // Selection is matched by organization id with a linear contains, so each row costs one
        // scan of the selected ids. Duplicate ids in the selection change nothing.
        organizations.forEach { organization ->
            add(
                FilterOrganizationItems.OrganizationFilterUi(
                    isSelected = selectedOrganizationIds.contains(organization.id),
                    organization = organization
                )
            )
        }
        // With no organizations loaded no footer is added, so an empty list stays empty even
        // during a request or after an error. Other loading types add no footer.
        if (organizations.isNotEmpty()) {
            when (loadingType) {
                PaginationLoadingType.PAGINATION_REQUEST -> add(FilterOrganizationItems.PaginationLoadingUi)
                PaginationLoadingType.ERROR -> add(FilterOrganizationItems.PaginationErrorUi)
                else -> Unit
            }
        }
    }
}
