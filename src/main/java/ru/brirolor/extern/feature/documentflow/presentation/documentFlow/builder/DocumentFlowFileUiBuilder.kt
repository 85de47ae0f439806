/*
 * Builds file cells from document aggregates, taking the name, size and icon from each document's
 * file data. When a print form is present, its type picks the icon instead of the MIME type.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.extensions.getDocumentTypeIconId
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

class DocumentFlowFileUiBuilder {

    /** создает [DocumentFlowScreenUiItems.Content.DocumentUi.CellUi] из [DocumentAggregate.Sedo] */
    fun buildCellFile(sedo: DocumentAggregate.Sedo): DocumentFlowScreenUiItems.Content.DocumentUi.CellUi = with(sedo.fileData) {
        // Sedo cells always use the decrypted icon, hide the title and never show loading.
        DocumentFlowScreenUiItems.Content.DocumentUi.CellUi(
            id = sedo.id,
            size = fileSize.format(),
            title = fileNameAndType.regularName,
            iconRes = getDocumentTypeIconId(printForm?.printFormType ?: fileNameAndType.mimeType, DocumentDecryptedState.Decrypted),
            isVisibleTitle = false,
            isLoading = false
        )
    }

    /**
     * Can be called without an instance, which is how the demand builder calls it.
     */
    companion object {
        /** создает [DocumentFlowScreenUiItems.Content.DocumentUi.CellUi] из [DocumentAggregate.Demand] */
        fun buildCellFile(
            demand: DocumentAggregate.Demand,
            selected: Boolean,
        ): DocumentFlowScreenUiItems.Content.DocumentUi.CellUi = with(demand.fileData) {
            // Demand cells follow the document's own decryption state: the icon reflects it,
            // loading shows while it is Processing, and the title is visible only when the cell is
            // selected.
            DocumentFlowScreenUiItems.Content.DocumentUi.CellUi(
                id = demand.id,
                size = fileSize.format(),
                title = fileNameAndType.regularName,
                iconRes = getDocumentTypeIconId(printForm?.printFormType ?: fileNameAndType.mimeType, demand.documentDecryptedState),
                isVisibleTitle = selected,
                isLoading = demand.documentDecryptedState == DocumentDecryptedState.Processing
            )
        }
    }

}
