/*
 * Sealed set of actions for the document flow store, each an Action. Some start work or carry user
 * input: a load with a refresh flag, back navigation, the bottom button, a selected item id or a
 * chosen certificate. The Handle variants carry a NetworkResult from loading, a demand check or
 * sending a signed response. Data classes compare by value, and argument-free actions are
 * singletons.
 */
package ru.brirolor.extern.store.documentflow

import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.repository.model.CheckDemandResult
import ru.brirolor.extern.store.Action
import ru.brirolor.extern.store.base.NetworkResult

sealed class DocumentFlowAction : Action {

    data class StartLoadDocumentFlow(val isRefreshing: Boolean) : DocumentFlowAction()

    object NavigateBack : DocumentFlowAction()

    data class HandleLoadingComplete(val result: NetworkResult<LoadingCompleteData>) :
        DocumentFlowAction()

    object HandleBottomButtonClick : DocumentFlowAction()

    data class SelectDocument(val itemId: String) : DocumentFlowAction()

    data class HandleDemandCheckDemandResult(val result: NetworkResult<CheckDemandResult>) :
        DocumentFlowAction()

    data class HandleSendResponseWithSignResult(val result: NetworkResult<Unit>) :
        DocumentFlowAction()

    data class SendResponseWithChosenCertificate(
        val certificate: CertificateInfo,
    ) : DocumentFlowAction()

}
