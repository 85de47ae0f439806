package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider

/**
 * Keeps only a ResourceProvider, exposed as a public property.
 */
class DocumentFlowDocumentPickerBuilder(
    val resourceProvider: ResourceProvider
) {
}
