/*
 * Returns the fixed NearestAnswerDeadlineToday state for any date and ignores the argument, so it
 * fits the todayState slot of getReplyStatusByDate.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

internal class CalculateResultPositiveReplyState5 :
    (OffsetDateTime) -> DemandActionState {

    override fun invoke(it: OffsetDateTime): DemandActionState {
        return DemandActionState.NearestAnswerDeadlineToday
    }
}
