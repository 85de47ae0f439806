/*
 * Narrow view of the single-filters store, typed only by SingleFiltersAction; the container binds
 * the same instance under it.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersAction

interface SingleFiltersCoreStore : CoroutineCoreStore<SingleFiltersAction>
