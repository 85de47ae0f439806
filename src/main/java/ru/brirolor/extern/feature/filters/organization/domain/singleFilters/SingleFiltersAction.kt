/*
 * The user intents the single-filter screen sends to SingleFiltersReducer: restoring saved
 * arguments, choosing a document flow or control unit filter, resetting to All, and leaving the
 * screen.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters

import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.store.Action

sealed class SingleFiltersAction : Action {
    data class ApplyArgs(val args: SingleFiltersState.SavedState) : SingleFiltersAction()

    object NavigateBack : SingleFiltersAction()

    data class OnDocumentFlowTypeFilterClick(val documentFlowFilterType: DocumentFlowFilterType) : SingleFiltersAction()

    data class OnControlUnitTypeFilterClick(val controlUnitFilterType: ControlUnitFilterType) : SingleFiltersAction()

    object ResetFilter : SingleFiltersAction()
}
