package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

/**
 * Статус "Квитанция получена центром обработки".
 */
internal class ReceiptAcceptedByCuRepeatProvider(
    val receiptSendDate: OffsetDateTime,
    val currentDate: OffsetDateTime
) : () -> DemandActionState {

    /**
     * This yields the same ReceiptAcceptedByCu state as ReceiptAcceptedByCuProvider, and only the
     * provider type differs.
     */
    override fun invoke(): DemandActionState {
        return DemandActionState.ReceiptAcceptedByCu(receiptSendDate, currentDate)
    }

}
