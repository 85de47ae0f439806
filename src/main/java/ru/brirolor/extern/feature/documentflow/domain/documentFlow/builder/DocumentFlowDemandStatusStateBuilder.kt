package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import com.google.android.material.internal.ContextUtils
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

/**
 * Билдер для статусов [DemandActionState].
 */
internal object DocumentFlowDemandStatusStateBuilder {

    /**
     * A non-null deadline alone decides the result. The three callbacks run only when deadline is
     * null, and at most one runs per call.
     */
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

        return if (deadline != null) {
            // This is checked before the same-day case. For example, a truncated deadline one day
            // after the truncated answerDate gives AnswerDeadlineTomorrow.
            if (ContextUtils.truncateTime(deadline).minusDays(1) == ContextUtils.truncateTime(answerDate))
                DemandActionState.AnswerDeadlineTomorrow
            else if (ContextUtils.truncateTime(answerDate) == ContextUtils.truncateTime(deadline))
                DemandActionState.AnswerDeadlineToday
            else if (ContextUtils.truncateTime(answerDate) < ContextUtils.truncateTime(currentDate)) // Если срок для ответа перестал быть сегодняшним и перешел на вчера или раньше
                DemandActionState.AnswerDeadlineBefore(deadline, answerDate)
            else
                DemandActionState.AnswerDeadlineBefore(deadline, answerDate)
        } else if (receiptSendDate == null) {
            onMissingSendDate()
        } else if (receiptSendDate > currentDate) {
            onSendDateAfterCurrent()
        } else {
            onSendDateNotAfterCurrent()
        }
    }

}
