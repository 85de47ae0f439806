package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState

/**
 * Статус "Квитанция получена центром обработки с опозданием".
 */
internal class ReceiptAcceptedByCuLateProvider(
    val receiptSendDate: OffsetDateTime,
    val currentDate: OffsetDateTime
) : () -> DemandActionState {

    /**
     * This builds ReceiptAcceptedByCuLate from both dates unchanged and can serve as any
     * getAcceptedByCuStatus callback.
     */
    override fun invoke(): DemandActionState {
        return DemandActionState.ReceiptAcceptedByCuLate(receiptSendDate, currentDate)
    }

}
