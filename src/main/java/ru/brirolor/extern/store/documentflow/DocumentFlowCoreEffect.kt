/*
 * Sealed set of core effects the document flow can request: loading a flow for an account,
 * checking a flow's demand documents, and sending a demand response. The send effect carries a
 * session id and certificate, and its receipt URL may be null.
 */
package ru.brirolor.extern.store.documentflow

import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.store.CoreEffect

sealed class DocumentFlowCoreEffect : CoreEffect {

    data class LoadDocumentFlow(
        val id: String,
        val accountId: String,
        val isNotificationContext: Boolean,
    ) : DocumentFlowCoreEffect()

    data class CheckDemand(
        val documentFlowId: String,
        val accountId: String,
        val documents: List<DocumentAggregate.Demand>,
    ) : DocumentFlowCoreEffect()

    data class SendDemandResponse(
        val responseUrl: String,
        val sessionId: String,
        val certificateInfo: CertificateInfo,
        val receiptUrl: String?,
    ) : DocumentFlowCoreEffect()

}
