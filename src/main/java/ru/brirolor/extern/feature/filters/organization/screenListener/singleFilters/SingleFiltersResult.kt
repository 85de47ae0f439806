package ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters

import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerDataResult

/**
 * The chosen single filter handed back to the screen that opened the filter.
 */
data class SingleFiltersResult(
    override val result: SingleFiltersData
) : ScreenListenerDataResult<SingleFiltersData>
