/*
 * Closed set of deadline states for a document flow, where only SendBeforeDate carries data: the
 * reply deadline and the current date.
 */
package ru.brirolor.extern.common.shared.entity

import org.threeten.bp.OffsetDateTime

sealed class DocumentFlowStatusState {
    data class SendBeforeDate(val replyTillDate: OffsetDateTime, val currentDate: OffsetDateTime): DocumentFlowStatusState()

    object SendToday: DocumentFlowStatusState()
    object ReceiptSent: DocumentFlowStatusState()
    object DeadlineExpired: DocumentFlowStatusState()
    object RefusalSent: DocumentFlowStatusState()
    object NotDemand: DocumentFlowStatusState()


}
