package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerItems
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerStateUi
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState

/**
 * Keeps only a ResourceProvider, exposed as a public property.
 */
class DocumentFlowDocumentPickerBuilder(
    val resourceProvider: ResourceProvider
) {

    /** The picker sheet's content; the flow's screen opens no picker, so it holds no documents. */
    fun build(state: DocumentFlowState): DocumentFlowPickerStateUi =
        DocumentFlowPickerStateUi(listOf<DocumentFlowPickerItems>(), "")
}
