/*
 * Holds the flow navigation effect handler and the navigation store that the container component
 * subscribes to and navigates with.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

internal class SingleFiltersContainerDependencies(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore,
)
