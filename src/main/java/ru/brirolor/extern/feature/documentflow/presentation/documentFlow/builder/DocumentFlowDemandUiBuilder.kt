/*
 * Shows a demand's documents as unselected file cells, and wraps them in a cell row only when
 * there are several.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

class DocumentFlowDemandUiBuilder(
    val fileUiBuilder: DocumentFlowFileUiBuilder
) {

    /** The demand's documents as cards: one big card, or a row of small ones. */
    fun build(demand: DocumentFlowAggregateType.Demand): List<DocumentFlowScreenUiItems.Content> {
        val cells = demand.documents.map { DocumentFlowFileUiBuilder.buildCellFile(it, selected = false) }
        // For example, 0 documents give an empty list, 1 gives that cell alone, and 3 give one
        // DocumentCellsUi that holds all three cells.
        return when (cells.size) {
            0 -> listOf()
            1 -> cells
            else -> listOf(DocumentFlowScreenUiItems.Content.DocumentCellsUi(cells))
        }
    }
}
