/*
 * Reducer helpers for the temp filter, kept in a companion object and exposed with @JvmStatic. The
 * class itself only stores the ScreensProvider it is given.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType

class DocumentFlowListFilterReducer(
    val screensProvider: ScreensProvider,
) : BaseReducer() {

    companion object {

        /**
         * Returns ControlUnitFilterType.All when documentType equals a newly built Sedo(); any
         * other document type keeps its own controlUnit.
         */
        @JvmStatic
        fun FilterState.calculateControlUnitFilterType(): ControlUnitFilterType =
            if (documentType == DocumentFlowFilterType.Sedo()) ControlUnitFilterType.All else controlUnit

        // Recalculates the control unit filter and requests the document count for the new temp filter.
        @JvmStatic
        fun applyNewTempFilterState(
            state: DocumentFlowListState,
            filterState: TempFilterState,
        ): Pair<DocumentFlowListState, List<DocumentFlowListFilterCoreEffect>> {
            val newFilterState = filterState.filterState.copy(
                controlUnit = filterState.filterState.calculateControlUnitFilterType(),
            )

            val newTempState = TempFilterState(newFilterState)
            // The effect is built from newTempState.filterState, the same normalized filter that
            // is stored in the state, so the count request matches the state.
            return state.copy(
                totalFilterState = state.totalFilterState.copy(
                    tempFiltersState = newTempState,
                    isTempFilterDocumentsTotalCountLoading = true,
                ),
            ) to listOf(
                DocumentFlowListFilterCoreEffect.LoadDocumentsCount(newTempState.filterState),
            )
        }
    }
}
