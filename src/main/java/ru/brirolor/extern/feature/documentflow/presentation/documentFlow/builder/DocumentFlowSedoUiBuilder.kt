/*
 * Turns a Sedo flow into at most one content card. The Message and Error states both carry a
 * document aggregate, which the file builder renders the same way, while NoDocument gives no rows.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

class DocumentFlowSedoUiBuilder(
    private val fileUiBuilder: DocumentFlowFileUiBuilder
) {

    /** The message or error document of the flow as a card; nothing when there is none. */
    fun build(sedo: DocumentFlowAggregateType.Sedo): List<DocumentFlowScreenUiItems.Content> = when (val state = sedo.state) {
        is DocumentFlowAggregateType.Sedo.State.Message -> listOf(fileUiBuilder.buildCellFile(state.documentAggregate))
        is DocumentFlowAggregateType.Sedo.State.Error -> listOf(fileUiBuilder.buildCellFile(state.documentAggregate))
        // With no document the screen shows only the header and the top border.
        DocumentFlowAggregateType.Sedo.State.NoDocument -> listOf()
    }
}
