/*
 * Defines the closed set of effect requests, each carrying the data one async step needs; since
 * the hierarchy is sealed, a when over DocumentFlowAsyncEffect can cover every case without an
 * else branch.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow

import androidx.annotation.StringRes

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.ReceiptStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoSessionState

/**
 * Эффекты, работающие и возвращающие результат в бизнес-логику приложения.
 */
sealed class DocumentFlowAsyncEffect : CoreEffect {
    data class SetNewAccountIdIfChanged(val accountId: String) : DocumentFlowAsyncEffect()

    /**
     * Both flags travel with the id independently, so any of the four true/false combinations can
     * be requested.
     */
    data class LoadDocumentFlow(
        val id: String,
        val isNotificationContext: Boolean,
        val isAfterSign: Boolean,
        ) : DocumentFlowAsyncEffect()

    /**
     * The receipt status is nullable, so an update may carry a success state with no status.
     */
    data class UpdateDocumentFlowSuccessState(
        val documentFlowId: String,
        val successState: DocumentFlowSuccessState,
        val receiptStatus: ReceiptStatus?,
    ) : DocumentFlowAsyncEffect()

    data class CheckDemand(
        val documentFlowId: String,
        val documents: List<DocumentAggregate.Demand>,
    ) : DocumentFlowAsyncEffect()

    data class SendDemandResponse(
        val cryptoSessionResult: DssCryptoSessionState,
        val sendUrls: List<String>,
    ) : DocumentFlowAsyncEffect()

    /**
     * Takes a string resource id checked by the StringRes annotation, whereas ShowSnackBar carries
     * a ready MessageState.
     */
    data class ShowErrorSnackBar(@StringRes val messageRes: Int) : DocumentFlowAsyncEffect()

    data class ShowSnackBar(val messageState: MessageState) : DocumentFlowAsyncEffect()
    data class GetDecryptedContentEnabled(val documentId: String) : DocumentFlowAsyncEffect()
    data object SendCheckFeedbackDialogFragment : DocumentFlowAsyncEffect()
}
