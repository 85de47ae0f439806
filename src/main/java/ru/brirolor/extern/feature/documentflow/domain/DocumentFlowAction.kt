/*
 * Defines the closed set of document-flow actions: each is a DocumentFlowAction, so also a
 * DocumentFlowFeatureAction and a store Action. Data classes carry payloads such as ids, flags, a
 * certificate or a NetworkResult, while the objects carry nothing. Because the class is sealed, a
 * when over DocumentFlowAction can cover every case without an else branch.
 */
package ru.brirolor.extern.feature.documentflow.domain

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.EmptyResult
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult

sealed class DocumentFlowAction : DocumentFlowFeatureAction() {
    data class Initial(
        val documentFlowId: String,
        val isNotificationContext: Boolean,
    ) : DocumentFlowAction()

    data class SetDecryptedContentEnabled(
        val isEnabled: Boolean
    ) : DocumentFlowAction()

    // Properties are declared with isEnabled first (equals, hashCode and toString follow this order),
    // while the public constructor takes documentId first.
    data class ShowDocumentSelectEncryptedDialogDecryptedIfNeed private constructor(
        val isEnabled: Boolean,
        val documentId: String,
    ) : DocumentFlowAction() {
        /**
         * This constructor only reorders the arguments, so
         * ShowDocumentSelectEncryptedDialogDecryptedIfNeed("d1", true) yields isEnabled = true and
         * documentId = "d1".
         */
        constructor(documentId: String, isEnabled: Boolean) : this(isEnabled, documentId)
    }

    data class SelectDocument(
        val itemId: String
    ) : DocumentFlowAction()

    data class StartLoadDocumentFlow(val isRefreshing: Boolean) : DocumentFlowAction()

    data class HandleDemandCheckDemandResult(
        val result: NetworkResult<CheckDemandResult>
    ) : DocumentFlowAction()

    data class HandleSendResponseWithSignResult(
        val result: NetworkResult<EmptyResult>
    ) : DocumentFlowAction()

    /**
     * The update flag sits beside the result rather than inside it, so it is readable whether the
     * NetworkResult holds success or failure.
     */
    data class HandleLoadingComplete(
        val result: NetworkResult<LoadingCompleteData>,
        val isNeedUpdateDocumentFlowList: Boolean
    ) : DocumentFlowAction()

    data class SendResponseWithChosenCertificate(
        val certificate: CertificateInfo
    ) : DocumentFlowAction()

    /**
     * The payload-free actions are singleton objects, so each has exactly one instance and
     * equality is identity.
     */
    object SkipToggleDocumentsDecryptedContentsEnabled : DocumentFlowAction()

    object ClearSelectedDocumentState : DocumentFlowAction()

    object ShareText : DocumentFlowAction()

    object SendDocumentFlowInvalidLetterMessageAnalytics : DocumentFlowAction()

    object HandleBottomButtonClick : DocumentFlowAction()

    object OnDismissDocumentPicker : DocumentFlowAction()

    object NavigateBack : DocumentFlowAction()
}
