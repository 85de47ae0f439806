/*
 * Turns the current document-flow type into the direction-chip row for SEDO. A Sedo filter yields
 * one chip item carrying its active direction, and any other type yields an empty list, so callers
 * can add the result to the filter list unconditionally.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder

import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.DocumentFlowFiltersItemsUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.SedoDestinationChipTypeUi

class DestinationFilterItemUiBuilder {

    /**
     * The SEDO direction chips with the active one, only when SEDO documents are chosen.
     */
    fun DocumentFlowFilterType.sedoChipItems(): List<DocumentFlowFiltersItemsUi> =
        if (this is DocumentFlowFilterType.Sedo) {
            listOf(
                DocumentFlowFiltersItemsUi.DestinationFilterItemUi(
                    when (type) {
                        DocumentFlowFilterType.SedoType.All -> SedoDestinationChipTypeUi.All
                        DocumentFlowFilterType.SedoType.Incoming -> SedoDestinationChipTypeUi.Incoming
                        DocumentFlowFilterType.SedoType.Outgoing -> SedoDestinationChipTypeUi.Outgoing
                    }
                )
            )
        } else {
            emptyList()
        }
}
