package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

/**
 * Demand cells come from the companion buildCellFile, which needs no instance.
 */
class DocumentFlowDemandUiBuilder(
    val fileUiBuilder: DocumentFlowFileUiBuilder
) {
}
