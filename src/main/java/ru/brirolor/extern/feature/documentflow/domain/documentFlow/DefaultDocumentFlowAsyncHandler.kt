/*
 * Runs the side effects of the document flow screen. It collects the core store's effects, keeps
 * those of the async effect type, and for each one calls a repository, the option interactor, the
 * list bus or the messenger. Outcomes go back to the store as DocumentFlowAction values. Rx
 * sources are bridged into coroutines with await, and repository calls are moved to the IO
 * scheduler first. From construction on, option changes are pushed into the store through a
 * subscription that lives until the flow returned by observeStoreEffects completes.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx2.await
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.entity.EmptyResult
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.common.shared.repository.CertificateRepository
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DocumentFlowListRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DocumentFlowListRxBusActions
import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoSessionState
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentFlowRepository
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlowCompound
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowAction
import ru.brirolor.extern.feature.documentflow.domain.LoadingCompleteData
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore

class DefaultDocumentFlowAsyncHandler(
    private val store: DocumentFlowCoreStore,
    private val documentFlowRepository: DocumentFlowRepository,
    private val certificateRepository: CertificateRepository,
    private val sessionRepository: SessionRepository,
    private val optionInteractor: OptionInteractor,
    private val documentFlowListRxBus: DocumentFlowListRxBus,
    private val messenger: Messenger<MessageState>
) : DocumentFlowAsyncHandler {

    /**
     * Holds the option-change subscription started in init; it is disposed only from
     * observeStoreEffects.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Subscribes at construction, before any effect is collected, so each later change of the
     * option reaches the store as SetDecryptedContentEnabled whatever effect is running at the
     * time.
     */
    init {
        compositeDisposable.add(
            optionInteractor.observeOptionEnableDecryptedContentsChanging()
                .doOnNext { isEnableDecryptedContentsNewValue ->
                    store.proceed(DocumentFlowAction.SetDecryptedContentEnabled(isEnableDecryptedContentsNewValue))
                }
                .subscribe()
        )
    }

    /**
     * Collecting the returned flow is what drives all the work here. Core effects that are not
     * DocumentFlowAsyncEffect, and async effects not named in the when, are dropped without
     * action.
     */
    override fun observeStoreEffects(): Flow<Unit> {
        // onCompletion runs on normal end, error or cancellation of collection, so the init
        // subscription stops together with the effect stream.
        return store.observeCoreEffect()
            .onCompletion { compositeDisposable.dispose() }
            .filterIsInstance<DocumentFlowAsyncEffect>()
            .mapEffects { effect ->
                when (effect) {
                    is DocumentFlowAsyncEffect.SendDemandResponse -> sendReply(effect)
                    is DocumentFlowAsyncEffect.LoadDocumentFlow -> loadDocumentFlow(effect)
                    is DocumentFlowAsyncEffect.CheckDemand -> checkDemands(effect)
                    is DocumentFlowAsyncEffect.SetNewAccountIdIfChanged -> {
                        // Writes the account id only when it differs from the stored one;
                        // checkDemands and createDocumentFlowSource read it back from
                        // sessionRepository later.
                        if (sessionRepository.getAccountId() != effect.accountId) {
                            sessionRepository.setAccountId(effect.accountId)
                        }
                    }
                    is DocumentFlowAsyncEffect.GetDecryptedContentEnabled -> handleGetDecryptedContentEnabled(effect)
                    DocumentFlowAsyncEffect.SendCheckFeedbackDialogFragment -> sendCheckNeedShowFeedbackDialog()
                    is DocumentFlowAsyncEffect.UpdateDocumentFlowSuccessState -> updateDocumentFlowSuccessState(effect)
                    is DocumentFlowAsyncEffect.ShowSnackBar -> showSnackBar(effect.messageState)
                    is DocumentFlowAsyncEffect.ShowErrorSnackBar -> showErrorSnackBar(effect.messageRes)
                    else -> Unit
                }
            }
    }

    /**
     * Loads the document flow and the locally stored DSS certificates, then hands both, or the
     * failure, to the store as one HandleLoadingComplete action.
     */
    private suspend fun loadDocumentFlow(flow: DocumentFlowAsyncEffect.LoadDocumentFlow) {
        // Read before loading starts, so the value restored after HandleLoadingComplete is the
        // option as it stood when this effect began.
        val isEnableDecryptedContents = optionInteractor.getEnableDecryptedContents().await()

        // Both loads share one try. A failure in either yields a single NetworkResult.Error, and
        // the certificates are fetched only after the document flow has arrived.
        val result: NetworkResult<LoadingCompleteData> = try {
            val documentFlowCompound =
                createDocumentFlowSource(flow.id, flow.isNotificationContext)
            val loadingCompleteData =
                certificateRepository.getDssCertificates(DataFetchStrategy.Local)
                    .map { certificates -> LoadingCompleteData(documentFlowCompound, certificates) }
                    .await()
            NetworkResult.Success(loadingCompleteData)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkResult.Error(e)
        }

        store.proceed(DocumentFlowAction.HandleLoadingComplete(result, flow.isAfterSign))

        // Восстанавливаем сохраненное значение, после обновления состояния DocumentFlowAction.HandleLoadingComplete
        store.proceed(DocumentFlowAction.SetDecryptedContentEnabled(isEnableDecryptedContents))
    }

    /**
     * The account id is taken from the session at call time, not carried in the effect, so it
     * reflects any earlier SetNewAccountIdIfChanged.
     */
    private suspend fun checkDemands(demand: DocumentFlowAsyncEffect.CheckDemand) {
        val accountId = sessionRepository.getAccountId()
        val documentFlowId = demand.documentFlowId
        val documentIds = demand.documents

        val result = documentFlowRepository.checkDemand(
            documentFlowId = documentFlowId,
            accountId = accountId,
            documents = documentIds
        )
            .subscribeOnIo()
            .await()

        // The repository's result is forwarded to the store as it is, with no mapping or try
        // around it.
        store.proceed(DocumentFlowAction.HandleDemandCheckDemandResult(result))
    }

    /**
     * Sends the demand reply only when the DSS crypto session reached Complete. Each other session
     * state becomes an error without any network call, with the state's toString as the exception
     * message.
     */
    private suspend fun sendReply(response: DocumentFlowAsyncEffect.SendDemandResponse) {
        val result = when (val cryptoSessionResult = response.cryptoSessionResult) {
            is DssCryptoSessionState.Complete -> {
                documentFlowRepository.sendDemandReply(response.sendUrls)
                    .subscribeOnIo()
                    .await()
            }
            is DssCryptoSessionState.Canceled,
            is DssCryptoSessionState.Conflict,
            is DssCryptoSessionState.Error,
            is DssCryptoSessionState.Failure,
            is DssCryptoSessionState.Loading,
            is DssCryptoSessionState.Processing,
            is DssCryptoSessionState.Timeout -> {
                NetworkResult.Error(Exception(cryptoSessionResult.toString()))
            }
        }
        // A success payload is replaced by EmptyResult and an error keeps only its throwable, so
        // the store receives one action shape for both paths.
        when (result) {
            is NetworkResult.Error -> {
                store.proceed(DocumentFlowAction.HandleSendResponseWithSignResult(NetworkResult.Error(result.error)))
            }
            is NetworkResult.Success -> {
                store.proceed(DocumentFlowAction.HandleSendResponseWithSignResult(NetworkResult.Success(EmptyResult)))
            }
        }
    }

    /**
     * Pairs the current option value with the document id; the store decides from both whether to
     * show the dialog.
     */
    private suspend fun handleGetDecryptedContentEnabled(effect: DocumentFlowAsyncEffect.GetDecryptedContentEnabled) {
        val isEnabled = optionInteractor.getEnableDecryptedContents().await()

        store.proceed(DocumentFlowAction.ShowDocumentSelectEncryptedDialogDecryptedIfNeed(effect.documentId, isEnabled))
    }

    /**
     * Goes through the list bus, so the document flow list, not this screen, performs the feedback
     * dialog check.
     */
    private fun sendCheckNeedShowFeedbackDialog() {
        documentFlowListRxBus.emitAction(DocumentFlowListRxBusActions.CheckNeedShowFeedbackDialog)
    }

    /**
     * Forwards the new success and receipt status for this document flow id to the list over the
     * bus, keeping the list in step with this screen.
     */
    private fun updateDocumentFlowSuccessState(effect: DocumentFlowAsyncEffect.UpdateDocumentFlowSuccessState) {
        documentFlowListRxBus.emitAction(
            DocumentFlowListRxBusActions.UpdateDocumentFlowSuccessState(
                effect.documentFlowId,
                effect.successState,
                effect.receiptStatus
            )
        )
    }

    private fun showSnackBar(messageState: MessageState) {
        messenger.showMessage(messageState.toMessageModel())
    }

    private fun showErrorSnackBar(messageRes: Int) {
        messenger.showError(messageRes)
    }

    /**
     * In notification context the compound is requested with a null account id; otherwise the
     * session's current account id is passed.
     */
    private suspend fun createDocumentFlowSource(
        documentFlowId: String,
        isNotificationContext: Boolean
    ): DocumentFlowCompound {
        val documentFlow = if (isNotificationContext) {
            documentFlowRepository.getDocumentFlowCompound(documentFlowId, null)
        } else {
            val accountId = sessionRepository.getAccountId()
            documentFlowRepository.getDocumentFlowCompound(documentFlowId, accountId)
        }

        return documentFlow
            .subscribeOnIo()
            .await()
    }

}
