/*
 * Picks a DemandActionState for a demand in one of two ways. If a deadline is present, it compares
 * calendar days of the deadline and answer date after truncateTime. If not, it calls one of three
 * caller-supplied callbacks, depending on receiptSendDate. The provider classes in this package
 * implement () -> DemandActionState, so they can be passed as those callbacks. Only the chosen
 * callback is invoked.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.extern.extensions.truncateTime
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

/**
 * Билдер для статусов [DemandActionState].
 */
internal object DocumentFlowDemandStatusStateBuilder {

    @JvmStatic
    fun getAcceptedByCuStatus(
        onMissingSendDate: () -> DemandActionState,

        onSendDateAfterCurrent: () -> DemandActionState,
        onSendDateNotAfterCurrent: () -> DemandActionState,

        receiptSendDate: OffsetDateTime?,
        currentDate: OffsetDateTime,
        deadline: OffsetDateTime?,
        answerDate: OffsetDateTime
    ): DemandActionState {

        // A non-null deadline wins: receiptSendDate and all three callbacks are then ignored.
        return if (deadline != null) {
            // Compares whole days, so the time of day has no effect. Example: deadline on the 10th
            // at 18:00 and answer on the 9th at 09:00 give AnswerDeadlineTomorrow.
            if (deadline.truncateTime().minusDays(1) == answerDate.truncateTime())
                DemandActionState.AnswerDeadlineTomorrow
            else if (answerDate.truncateTime() == deadline.truncateTime())
                // Reached only when the answer day is not the day before the deadline.
                DemandActionState.AnswerDeadlineToday
            else if (answerDate.truncateTime() < currentDate.truncateTime()) // Если срок для ответа перестал быть сегодняшним и перешел на вчера или раньше
                DemandActionState.AnswerDeadlineBefore(deadline, answerDate)
            else
                DemandActionState.AnswerDeadlineBefore(deadline, answerDate)
        } else if (receiptSendDate == null) {
            // With no deadline and no send date, the caller's fallback decides the state.
            onMissingSendDate()
        } else if (receiptSendDate > currentDate) {
            // Full OffsetDateTime ordering is used here, not truncated days. A send date equal to
            // currentDate falls to the last branch.
            onSendDateAfterCurrent()
        } else {
            onSendDateNotAfterCurrent()
        }
    }

}
