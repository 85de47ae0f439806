/*
 * Deadline states of a document flow. Only SendBeforeDate carries data, the reply deadline and the
 * current date, and every other state is a singleton object.
 */
package ru.brirolor.extern.entity

import org.threeten.bp.OffsetDateTime

sealed class DocumentFlowStatusState {

    data class SendBeforeDate(
        val replyTillDate: OffsetDateTime,
        val currentDate: OffsetDateTime
    ) : DocumentFlowStatusState()

    object ReceiptSent : DocumentFlowStatusState()

    object RefusalSent : DocumentFlowStatusState()

    object SendToday : DocumentFlowStatusState()

    object DeadlineExpired : DocumentFlowStatusState()

    object NotDemand : DocumentFlowStatusState()
}
