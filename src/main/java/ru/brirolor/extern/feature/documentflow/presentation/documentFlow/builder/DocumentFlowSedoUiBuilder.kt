package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

/**
 * Its only dependency is the file builder, supplied through the constructor.
 */
class DocumentFlowSedoUiBuilder(
    private val fileUiBuilder: DocumentFlowFileUiBuilder
)
