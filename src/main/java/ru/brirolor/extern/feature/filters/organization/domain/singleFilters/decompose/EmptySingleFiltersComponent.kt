/*
 * Builds a component that always shows the state passed in. Nothing writes to the flow after
 * construction and every callback does nothing, so the screen can render without a store or
 * navigation.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFiltersScreenState

public class EmptySingleFiltersComponent(
    state: SingleFiltersScreenState
) : SingleFiltersComponent {
    override fun onBackClick() = Unit

    override val state: StateFlow<SingleFiltersScreenState> =
        MutableStateFlow(state)

    override fun onItemClick(singleFilterItemUi: SingleFilterItemUi) = Unit

    override fun onResetButtonClick() = Unit
}
