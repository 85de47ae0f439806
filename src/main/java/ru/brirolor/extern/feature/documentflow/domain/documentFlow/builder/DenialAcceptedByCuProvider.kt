/*
 * Holds the two dates until invoked, then wraps them in a DenialAcceptedByCu state. Being a () ->
 * DemandActionState, it fits any callback parameter of getAcceptedByCuStatus.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

/**
 * Статус "Отказ получен центром обработки".
 */
internal class DenialAcceptedByCuProvider(
    val receiptSendDate: OffsetDateTime,
    val currentDate: OffsetDateTime
) : () -> DemandActionState {

    override fun invoke(): DemandActionState {
        // Argument order matches the constructor: the send date first, then the current date.
        return DemandActionState.DenialAcceptedByCu(receiptSendDate, currentDate)
    }

}
