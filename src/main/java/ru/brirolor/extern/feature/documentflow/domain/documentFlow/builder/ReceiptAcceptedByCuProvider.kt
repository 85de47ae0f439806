package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

/**
 * Статус "Квитанция принята центром обработки".
 */
internal class ReceiptAcceptedByCuProvider(
    val receiptSendDate: OffsetDateTime,
    val currentDate: OffsetDateTime
) : () -> DemandActionState {

    /**
     * This fits the () -> DemandActionState callback parameters of getAcceptedByCuStatus, and both
     * dates pass through unchanged.
     */
    override fun invoke(): DemandActionState {
        return DemandActionState.ReceiptAcceptedByCu(receiptSendDate, currentDate)
    }

}
