/*
 * Defines the contract between the single-filter screen and its component. The screen renders from
 * state and reports back presses, item clicks and reset clicks through the three callbacks.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFiltersScreenState

interface SingleFiltersComponent : BaseScreenComponent {
    fun onBackClick()

    val state: StateFlow<SingleFiltersScreenState>

    fun onItemClick(singleFilterItemUi: SingleFilterItemUi)

    fun onResetButtonClick()
}
