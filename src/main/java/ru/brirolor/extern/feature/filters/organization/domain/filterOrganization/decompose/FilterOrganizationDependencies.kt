/*
 * Collects the filter store, the screen arguments, the list builder, the filtering strategy and
 * the navigation store in one holder, so they can be passed together as read-only properties set
 * at construction.
 */
package ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationStore
import ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationStrategy
import ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationsListBuilderUi

class FilterOrganizationDependencies(
    val store: FilterOrganizationStore,
    val args: FilterOrganizationArgs,
    val organizationFilterListBuilderUi: FilterOrganizationsListBuilderUi,
    val filterOrganizationStrategy: FilterOrganizationStrategy,
    val navigationStore: NavigationStore,
)
