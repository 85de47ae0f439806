/*
 * Holds the flow navigation effect handler and the navigation store that the container uses for
 * effects and back handling.
 */
package ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

class FilterOrganizationContainerDependencies(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore,
)
