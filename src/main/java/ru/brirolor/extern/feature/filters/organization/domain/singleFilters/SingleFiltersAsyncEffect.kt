/*
 * Carries picked filter data from the reducer to the async handler; the reducer also sends control
 * unit data through it.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters

import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.store.CoreEffect

internal sealed class SingleFiltersAsyncEffect : CoreEffect {

    data class ApplyDocumentFlowTypeFilter(val singleFiltersData: SingleFiltersData) : SingleFiltersAsyncEffect()
}
