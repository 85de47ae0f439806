/*
 * Builds the ordered list of rows for the document flow screen from the screen state. Nothing is
 * shown until the item state is Success. Then a header row built from the aggregate's summary
 * fields and a top border come first, followed by the rows from the builder that matches the flow
 * type. The type builders work independently of each other; Plain is the only one that contributes
 * a single row instead of a list.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

class DocumentFlowScreenUiBuilder(
    private val resourceProvider: ResourceProvider,
    private val lettersUiFactory: DocumentFlowLettersUiBuilder,
    private val deadLineReplyUiBuilder: DocumentFlowHeaderStatusUiBuilder,
    private val demandUiFactory: DocumentFlowDemandUiBuilder,
    private val sedoUiFactory: DocumentFlowSedoUiBuilder,
    private val chainUiFactory: DocumentFlowChainUiBuilder,
    private val plainUiFactory: DocumentFlowPlainUiBuilder,
) {

    /** The screen's rows: the header, then the rows of the loaded flow's type. */
    fun build(state: DocumentFlowState): List<DocumentFlowScreenUiItems> {
        // Init, Loading and Error all give an empty list, so during a reload the screen has no
        // rows rather than the old ones.
        val aggregate = (state.itemState as? ItemState.Success)?.value ?: return listOf()
        return buildList {
            add(
                DocumentFlowScreenUiItems.HeaderUi(
                    title = aggregate.title,
                    description = aggregate.description,
                    transport = aggregate.transport,
                    demandStatus = aggregate.demandStatus,
                    organization = aggregate.organizationName,
                )
            )
            // The border sits between header and content. It is added even when the type builder
            // returns nothing, as for a Sedo flow without a document.
            add(DocumentFlowScreenUiItems.Content.TopBorderUi)
            // The when lists every flow type, so a new type fails to compile until it is given
            // rows. Plain uses add because its builder returns one item, not a list.
            when (val type = aggregate.documentFlowType) {
                is DocumentFlowAggregateType.Chain -> addAll(chainUiFactory.build(type))
                is DocumentFlowAggregateType.Letter -> addAll(lettersUiFactory.build(type))
                is DocumentFlowAggregateType.Demand -> addAll(demandUiFactory.build(type))
                is DocumentFlowAggregateType.Sedo -> addAll(sedoUiFactory.build(type))
                is DocumentFlowAggregateType.Plain -> add(plainUiFactory.build(type))
            }
        }
    }
}
