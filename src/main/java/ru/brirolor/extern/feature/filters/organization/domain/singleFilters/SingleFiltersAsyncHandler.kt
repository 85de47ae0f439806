/*
 * Marker interface that exposes the async handler as a coroutine handler.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

internal interface SingleFiltersAsyncHandler : CoroutineAsyncHandler
