package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider

/**
 * Holds one builder per flow type, plus the header status builder, which is stored as
 * deadLineReplyUiBuilder.
 */
class DocumentFlowScreenUiBuilder(
    private val resourceProvider: ResourceProvider,
    private val lettersUiFactory: DocumentFlowLettersUiBuilder,
    private val deadLineReplyUiBuilder: DocumentFlowHeaderStatusUiBuilder,
    private val demandUiFactory: DocumentFlowDemandUiBuilder,
    private val sedoUiFactory: DocumentFlowSedoUiBuilder,
    private val chainUiFactory: DocumentFlowChainUiBuilder,
    private val plainUiFactory: DocumentFlowPlainUiBuilder,
)
