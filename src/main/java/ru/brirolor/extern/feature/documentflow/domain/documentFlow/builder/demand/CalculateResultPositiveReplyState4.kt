/*
 * Builds AnswerDeadlineBefore from the date it receives and the currentDate fixed at construction,
 * so that reference point stays the same on every call.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

internal class CalculateResultPositiveReplyState4(private val currentDate: OffsetDateTime) :
    (OffsetDateTime) -> DemandActionState {

    override fun invoke(it: OffsetDateTime): DemandActionState {
        return DemandActionState.AnswerDeadlineBefore(it, currentDate)
    }
}
