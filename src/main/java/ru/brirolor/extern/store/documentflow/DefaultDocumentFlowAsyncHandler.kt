/*
 * Turns document-flow effects from the core store into repository calls and feeds each outcome
 * back to the store as an action. observeStoreEffects subscribes to the store's effect stream and
 * picks a branch for each effect type. When a call finishes, it calls store.proceed with a
 * matching DocumentFlowAction. Sending a demand response goes through sendResponse, which creates
 * a signed reply, polls the signing task through DssPolling and sends the reply only when the task
 * reaches quarantine. Errors that reach the subscriber are logged through Timber.
 */
package ru.brirolor.extern.store.documentflow

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import ru.brirolor.extern.entity.TaskState
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.extensions.toNetworkResult
import ru.brirolor.extern.repository.CertificateRepository
import ru.brirolor.extern.repository.DataFetchStrategy
import ru.brirolor.extern.repository.DocumentFlowRepository
import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.store.CoreStore
import ru.brirolor.extern.store.base.NetworkResult
import ru.brirolor.extern.store.dss.DssPolling

import timber.log.Timber

class DefaultDocumentFlowAsyncHandler(
    val store: CoreStore,
    val documentFlowRepository: DocumentFlowRepository,
    val certificateRepository: CertificateRepository
) : DocumentFlowAsyncHandler {

    /**
     * Effects are handled with flatMapCompletable, so several effects can be in flight at once.
     * Their results reach the store in the order the calls finish, not the order the effects were
     * emitted.
     */
    override fun observeStoreEffects(): Disposable = store.observeCoreEffect()
        .flatMapCompletable {
            // Any other effect type maps to an already completed Completable, so it passes through
            // without work.
            if (it is DocumentFlowCoreEffect) {
                when (it) {
                    is DocumentFlowCoreEffect.CheckDemand -> documentFlowRepository
                        .checkDemand(
                            documentFlowId = it.documentFlowId,
                            accountId = it.accountId,
                            documents = it.documents
                        )
                        .toNetworkResult()
                        .subscribeOnIo()
                        .doOnSuccess {
                            // The action carries the whole NetworkResult, so the store decides how
                            // to react when the demand check fails.
                            store.proceed(
                                DocumentFlowAction
                                    .HandleDemandCheckDemandResult(it)
                            )
                        }
                        .ignoreElement()
                    // the receipt is sent first (when there is one), then the response itself
                    is DocumentFlowCoreEffect.SendDemandResponse -> (
                        it.receiptUrl
                            ?.let { receiptUrl ->
                                sendResponse(
                                    url = receiptUrl,
                                    sessionId = it.sessionId,
                                    certificateInfo = it.certificateInfo
                                )
                            } ?: Single.just(Unit)
                        )
                        .flatMap { _ ->
                            sendResponse(
                                url = it.responseUrl,
                                sessionId = it.sessionId,
                                certificateInfo = it.certificateInfo
                            )
                        }
                        .doOnSuccess {
                            // The flatMap above drops the receipt's result, so only the response's
                            // result reaches the store. The response is still sent when the
                            // receipt call yields a NetworkResult.Error.
                            store.proceed(DocumentFlowAction.HandleSendResponseWithSignResult(it))
                        }
                        .ignoreElement()
                    is DocumentFlowCoreEffect.LoadDocumentFlow -> (
                        if (it.isNotificationContext) {
                            // In a notification context the account id is passed as null, so the
                            // compound is requested without an account.
                            documentFlowRepository.getDocumentFlowCompound(
                                documentFlowId = it.id,
                                accountId = null
                            )
                        } else {
                            documentFlowRepository.getDocumentFlowCompound(
                                documentFlowId = it.id,
                                accountId = it.accountId
                            )
                        }
                        ).flatMap {
                            // Certificates are read with the Cache strategy and bundled with the
                            // compound. This way HandleLoadingComplete gets both in one
                            // LoadingCompleteData.
                            certificateRepository.getDssCertificates(DataFetchStrategy.Cache)
                                .map { certificates ->
                                    LoadingCompleteData(documentFlowCompound = it, certificates = certificates)
                                }
                        }
                        .toNetworkResult()
                        .doOnSuccess {
                            store.proceed(
                                DocumentFlowAction.HandleLoadingComplete(it)
                            )
                        }
                        .ignoreElement()
                }
            } else {
                Completable.complete()
            }
        }
        .subscribe(
            {
                // do nothing
            },
            Timber::e
        )

    /**
     * Creates a signed reply for url and returns the outcome of sending it. First the reply is
     * created, then its checkHref is polled until DssPolling settles, and then the reply goes to
     * sendHref. If polling ends in Quarantine, sendDemandReply runs. If it ends in any other
     * state, the result is a NetworkResult.Error whose exception message is that state's toString.
     */
    fun sendResponse(
        url: String,
        sessionId: String,
        certificateInfo: CertificateInfo
    ): Single<NetworkResult<Unit>> =
        documentFlowRepository.createReplyWithSign(
            url = url,
            sessionId = sessionId,
            certificateInfo = certificateInfo
        ).subscribeOnIo()
            .flatMap { result ->
                // poll the signing task until it settles, keeping the link to send the reply to
                result.onSuccess {
                    DssPolling.pollResultAsSingle {
                        documentFlowRepository.getTaskState(it.checkHref)
                            .toNetworkResult()
                            .subscribeOnIo()
                    }
                }.map {
                    // The polling result does not carry the send link, so sendHref is taken from
                    // the creation result and paired with the final task state.
                    Pair(it, (result as? NetworkResult.Success)?.data?.sendHref)
                }
            }.flatMap { pair ->
                pair.first.onSuccess { result ->
                    when (result.taskState) {
                        // Quarantine is the only task state that leads to sending the reply.
                        TaskState.Quarantine -> {
                            documentFlowRepository.sendDemandReply(pair.second!!)
                                .toNetworkResult()
                                .subscribeOnIo()
                        }
                        else -> Single.just(NetworkResult.Error<Unit>(Exception(result.taskState.toString())))
                    }
                }
            }
}
