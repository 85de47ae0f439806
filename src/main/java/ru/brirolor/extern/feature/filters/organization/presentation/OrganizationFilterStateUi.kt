/*
 * Holds everything the organization filter screen renders at once: list rows, apply and reset
 * states, the organization count, first-load progress or error, the empty-result flag, the current
 * search query and the feature.
 */
package ru.brirolor.extern.feature.filters.organization.presentation

import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature

data class OrganizationFilterStateUi(
    val organizationListItems: List<FilterOrganizationItems>,
    val isVisibleApplyButton: Boolean,
    val canResetFilters: Boolean,
    val countOrganization: Int,
    val isFirstRequestLoading: Boolean,
    val isFirstRequestError: Boolean,
    val isNotFoundOrganizationsVisible: Boolean,
    val searchQuery: String,
    val feature: FilterOrganizationFeature
)
