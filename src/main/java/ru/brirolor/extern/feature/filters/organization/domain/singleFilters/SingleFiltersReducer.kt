/*
 * Maps single-filter screen actions to a state plus a list of effects. Only ApplyArgs replaces the
 * state. Every click and reset keeps the state as it is and emits the selected data as an async
 * effect, which the handler passes to the screen listener. A Back navigation effect follows it, in
 * that list order.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters

import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData.ControlUnitTypeData
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData.DocumentFlowTypeData
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.Effect

internal class SingleFiltersReducer : BaseCoroutineReducer<SingleFiltersState, SingleFiltersAction>() {

    override fun reduce(state: SingleFiltersState, action: SingleFiltersAction): Pair<SingleFiltersState, List<Effect>> {
        state as SingleFiltersState
        action as SingleFiltersAction

        return when (action) {
            is SingleFiltersAction.ApplyArgs -> {
                // Restores the chosen filter type from the passed arguments
                SingleFiltersState(action.args.chosenType) to emptyList()
            }

            is SingleFiltersAction.OnDocumentFlowTypeFilterClick -> {
                // The new choice goes only into the effect; the state keeps the previous
                // chosenType.
                val data = DocumentFlowTypeData(action.documentFlowFilterType)
                state to listOf(
                    SingleFiltersAsyncEffect.ApplyDocumentFlowTypeFilter(data),
                    navigationEffect(DefaultNavigationAction.Back)
                )
            }

            is SingleFiltersAction.OnControlUnitTypeFilterClick -> {
                // Control unit choices reuse the same effect type, wrapped in ControlUnitTypeData.
                state to listOf(
                    SingleFiltersAsyncEffect.ApplyDocumentFlowTypeFilter(ControlUnitTypeData(action.controlUnitFilterType)),
                    navigationEffect(DefaultNavigationAction.Back)
                )
            }

            is SingleFiltersAction.ResetFilter -> {
                // Reset keeps the current filter family and picks its All value; for example, a
                // chosen ControlUnitTypeData yields
                // ControlUnitTypeData(ControlUnitFilterType.All).
                val data = when (state.chosenType) {
                    is DocumentFlowTypeData -> DocumentFlowTypeData(DocumentFlowFilterType.All)
                    is ControlUnitTypeData -> ControlUnitTypeData(ControlUnitFilterType.All)
                }
                state to listOf(
                    SingleFiltersAsyncEffect.ApplyDocumentFlowTypeFilter(data),
                    navigationEffect(DefaultNavigationAction.Back)
                )
            }

            is SingleFiltersAction.NavigateBack -> {
                // Leaves without emitting any filter effect, so the handler sends no result to the
                // listener.
                state to listOf(navigationEffect(DefaultNavigationAction.Back))
            }
        }
    }

}
