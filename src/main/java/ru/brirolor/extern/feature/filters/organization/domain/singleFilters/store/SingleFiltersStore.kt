/*
 * Full view of the single-filters store, adding SingleFiltersState to the action type. It is bound
 * to the same DefaultSingleFiltersStore instance as the core view.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersAction
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersState

interface SingleFiltersStore : CoroutineStatefulStore<SingleFiltersAction, SingleFiltersState>
