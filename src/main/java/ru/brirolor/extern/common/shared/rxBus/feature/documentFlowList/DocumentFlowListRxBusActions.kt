/*
 * Closed set of events carried by the document-flow-list bus, so receivers can match them
 * exhaustively with when.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList

import ru.brirolor.extern.common.shared.entity.ReceiptStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState

sealed class DocumentFlowListRxBusActions {
    /**
     * Нужно проверить, показывать ли диалог обратной связи
     */
    object CheckNeedShowFeedbackDialog : DocumentFlowListRxBusActions()

    /**
     * Carries a new success state for the document flow with this id; receiptStatus may be null.
     */
    data class UpdateDocumentFlowSuccessState(
        val documentFlowId: String,
        val successState: DocumentFlowSuccessState,
        val receiptStatus: ReceiptStatus?
    ) : DocumentFlowListRxBusActions()
}
