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
internal class DenialAcceptedByCuRepeatProvider(
    val receiptSendDate: OffsetDateTime,
    val currentDate: OffsetDateTime
) : () -> DemandActionState {

    override fun invoke(): DemandActionState {
        // The state built here is DenialAcceptedByCu, with no separate repeat variant.
        return DemandActionState.DenialAcceptedByCu(receiptSendDate, currentDate)
    }

}
