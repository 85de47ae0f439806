/*
 * Holds the two dates until invoked, then wraps them in a DenialAcceptedByCuLate state. Being a ()
 * -> DemandActionState, an instance can be passed as any callback of getAcceptedByCuStatus.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

/**
 * Статус "Отказ получен центром обработки с опозданием".
 */
internal class DenialAcceptedByCuLateProvider(
    val receiptSendDate: OffsetDateTime,
    val currentDate: OffsetDateTime
) : () -> DemandActionState {

    override fun invoke(): DemandActionState {
        // A new state object is built on each call.
        return DemandActionState.DenialAcceptedByCuLate(receiptSendDate, currentDate)
    }

}
