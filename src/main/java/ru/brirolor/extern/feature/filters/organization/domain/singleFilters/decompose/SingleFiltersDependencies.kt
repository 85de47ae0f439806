/*
 * Bundles what DefaultSingleFiltersComponent uses: the filters store it observes and sends actions
 * to, the navigation store for back handling, and the UI builder. resourceProvider is a plain
 * constructor parameter and is not kept as a property.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.SingleFiltersStore
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersBuilderUi

class SingleFiltersDependencies(
    val store: SingleFiltersStore,
    val builder: SingleFiltersBuilderUi,
    resourceProvider: ResourceProvider,
    val navigationStore: NavigationStore
)
