/*
 * Builds ReceiptAcceptedDeferred from the date it receives and the currentDate fixed at
 * construction, which stays the same on every call.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

internal class CreateReplyState14(private val currentDate: OffsetDateTime) : (OffsetDateTime) -> DemandActionState {
    override fun invoke(it: OffsetDateTime): DemandActionState {
        return DemandActionState.ReceiptAcceptedDeferred(it, currentDate)
    }
}
