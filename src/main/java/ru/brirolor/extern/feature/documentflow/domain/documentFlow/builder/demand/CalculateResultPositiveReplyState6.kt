/*
 * Returns the fixed NearestAnswerDeadlineTomorrow state for any date and ignores the argument, so
 * it fits the tomorrowState slot of getReplyStatusByDate.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

internal class CalculateResultPositiveReplyState6 :
    (OffsetDateTime) -> DemandActionState {

    override fun invoke(it: OffsetDateTime): DemandActionState {
        return DemandActionState.NearestAnswerDeadlineTomorrow
    }
}
