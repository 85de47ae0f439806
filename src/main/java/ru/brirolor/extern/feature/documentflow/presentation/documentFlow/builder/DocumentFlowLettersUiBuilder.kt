package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider

/**
 * Keeps a ResourceProvider and a DocumentFlowFileUiBuilder as public properties.
 */
class DocumentFlowLettersUiBuilder(
    val resourceProvider: ResourceProvider,
    val fileUiBuilder: DocumentFlowFileUiBuilder
) {

}
