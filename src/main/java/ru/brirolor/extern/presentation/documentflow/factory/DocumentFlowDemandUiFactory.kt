/*
 * Builds a DocumentFlowDemandVM from one demand. It copies the id, regular name, MIME type and
 * decrypted state, and turns the file size into a display string with format.
 */
package ru.brirolor.extern.presentation.documentflow.factory

import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.interactor.DateTimeProvider
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowDemandVM

class DocumentFlowDemandUiFactory(
        val dateTimeProvider: DateTimeProvider
) {

    /**
     * Arguments are passed by position, so their order must match the DocumentFlowDemandVM
     * constructor: id, size, title, type, state.
     */
    fun createSingleDemand(demand: DocumentAggregate.Demand): DocumentFlowDemandVM {
        return DocumentFlowDemandVM(
                demand.id,
                demand.fileSize.format(),
                demand.fileNameAndType.regularName,
                demand.fileNameAndType.mimeType,
                demand.documentDecryptedState
        )
    }
}
