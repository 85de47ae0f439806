/*
 * Listens to the store's core effects and turns the two DSS effects into remote task work whose
 * progress is sent back to the store as actions. For a crypto session request, a cached session is
 * reported directly; otherwise Loading is dispatched, a task is created and polled, and each poll
 * result becomes a session state, with the session id saved on success. For batch decryption, a
 * task is created and polled, and each result becomes an overall stage plus a per-document stage
 * map. Any other effect finishes at once.
 */
package ru.brirolor.extern.store.dss

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.brirolor.extern.entity.BatchDecryptState
import ru.brirolor.extern.entity.DssCryptoSessionState
import ru.brirolor.extern.entity.DssCryptoStageFile
import ru.brirolor.extern.entity.DssCryptoStageTotal
import ru.brirolor.extern.entity.DssTaskState
import ru.brirolor.extern.extensions.isHttpBadRequest
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.extensions.toNetworkResult
import ru.brirolor.extern.repository.DocumentDecryptionRepository
import ru.brirolor.extern.repository.DssCryptoRepository
import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.store.CoreStore
import ru.brirolor.extern.store.base.NetworkResult
import timber.log.Timber

/**
 * Holds no state of its own: the store supplies effects and receives actions, and the two
 * repositories do the remote task calls and the session caching.
 */
internal class DefaultDssAsyncHandler(
    private val store: CoreStore,
    private val dssCryptoRepository: DssCryptoRepository,
    private val documentDecryptionRepository: DocumentDecryptionRepository
) : DssAsyncHandler {

    /**
     * flatMapCompletable merges the inner completables, so several effects can be in progress at
     * once. An error that reaches the outer subscribe is logged with Timber and, being a terminal
     * Rx event, ends effect handling for this Disposable.
     */
    override fun observeStoreEffects(): Disposable {
        return store.observeCoreEffect()
            .flatMapCompletable { coreEffect ->
                when (coreEffect) {
                    is DssCoreEffect.GetCryptoSession -> {
                        val accountId = coreEffect.accountId
                        val certificateInfo = coreEffect.chosenCertificateInfo
                        // A still valid cached session is reused without creating a new task
                        val readyStateLocal = dssCryptoRepository.getCryptoSession(accountId, certificateInfo)
                            ?.let {
                                // The cached session is wrapped as Complete with a new
                                // CertificateInfo built from the chosen certificate's thumbprint
                                // and serial number.
                                DssCryptoSessionState.Complete(
                                    it.sessionId,
                                    CertificateInfo(certificateInfo.thumbprint, certificateInfo.serialNumber)
                                )
                            }
                        (if (readyStateLocal != null) {
                            // The cached path emits exactly one state, so the store gets Complete
                            // through the doOnNext below and never sees Loading.
                            Observable.just<DssCryptoSessionState>(readyStateLocal)
                        } else {
                            // Dispatched right away while the observable is being built, before
                            // the task request is subscribed, so Loading reaches the store before
                            // any network result.
                            store.proceed(
                                DssAction.HandleDssCryptoSessionResult(
                                    DssCryptoSessionState.Loading,
                                    coreEffect.chosenCertificateInfo,
                                    coreEffect.nextStep
                                )
                            )
                            // The task id from the creation response is the key for every later
                            // poll, and polling starts only after creation succeeds.
                            dssCryptoRepository.createCryptoSessionTask(accountId, certificateInfo)
                                .subscribeOnIo()
                                .flatMapObservable {
                                    val taskId = it.taskId
                                    // Every result that DssPolling.pollResult emits is mapped to
                                    // one state and dispatched, so the store may receive
                                    // Processing several times before a final state.
                                    DssPolling.pollResult {
                                        dssCryptoRepository.getCryptoSessionTaskResult(accountId, taskId)
                                            .toNetworkResult()
                                            .subscribeOnIo()
                                    }
                                }
                                .map<DssCryptoSessionState> { networkResult ->
                                    when (networkResult) {
                                        is NetworkResult.Success -> {
                                            val responseData = networkResult.data
                                            // The when covers every DssTaskState, so a new task
                                            // state value must be added here and in both
                                            // decryption mappings below.
                                            when (responseData.taskState) {
                                                DssTaskState.FAILURE -> DssCryptoSessionState.Failure
                                                DssTaskState.TIMEOUT -> DssCryptoSessionState.Timeout
                                                DssTaskState.SUCCESS -> {
                                                    val sessionId = responseData.sessionId
                                                    // A SUCCESS answer without a session id is reported
                                                    // as Failure, and nothing is written to the session
                                                    // cache.
                                                    if (sessionId != null) {
                                                        // The write is subscribed on its own and not
                                                        // awaited, so Complete is emitted even if saving
                                                        // fails; a failed write is only logged.
                                                        dssCryptoRepository.writeCryptoSession(accountId, sessionId, certificateInfo)
                                                            .subscribe(
                                                                {},
                                                                { e -> Timber.e(e) }
                                                            )

                                                        DssCryptoSessionState.Complete(sessionId, certificateInfo)
                                                    } else {
                                                        DssCryptoSessionState.Failure
                                                    }
                                                }
                                                DssTaskState.CANCELED -> DssCryptoSessionState.Canceled
                                                // Processing is the intermediate state; the store
                                                // decides what to do with it.
                                                DssTaskState.PROCESSING -> DssCryptoSessionState.Processing
                                            }
                                        }
                                        is NetworkResult.Error -> DssCryptoSessionState.Error(networkResult.error)
                                    }
                                }
                                .onErrorReturn { error ->
                                    if (error.isHttpBadRequest()) {
                                        // Errors thrown by task creation or polling end up here:
                                        // an HTTP 400 becomes Conflict, and any other error
                                        // becomes Error. onErrorReturn emits this one state and
                                        // then completes the stream.
                                        DssCryptoSessionState.Conflict
                                    } else {
                                        DssCryptoSessionState.Error(error)
                                    }
                                }
                        })
                            .doOnNext { state ->
                                store.proceed(
                                    DssAction.HandleDssCryptoSessionResult(
                                        state,
                                        coreEffect.chosenCertificateInfo,
                                        coreEffect.nextStep
                                    )
                                )
                            }
                            .ignoreElements()
                    }

                    is DssCoreEffect.DecryptDocuments -> {
                        // Unlike the session branch, no Loading state is dispatched first; the
                        // store hears about this batch only when the first result arrives.
                        documentDecryptionRepository.createDocumentBatchDecryptionTask(
                            sessionId = coreEffect.sessionId,
                            accountId = coreEffect.accountId,
                            documentFlowId = coreEffect.documentFlowId,
                            certificateInfo = coreEffect.certificateInfo,
                            documentIds = coreEffect.documentIds
                        )
                            .toNetworkResult()
                            .subscribeOnIo()
                            .flatMapObservable<BatchDecryptState> { taskResult ->
                                when (taskResult) {
                                    is NetworkResult.Error -> Observable.just(
                                        BatchDecryptState(DssCryptoStageTotal.Error(taskResult.error), mapOf())
                                    )
                                    is NetworkResult.Success -> {
                                        // A creation error does not throw here; it arrives as
                                        // NetworkResult.Error and is sent to the store once as an
                                        // Error total with an empty file map.
                                        val taskId = taskResult.data.taskId
                                        // Polls with the same account and document flow used to
                                        // create the task, together with the returned task id.
                                        DssPolling.pollResult {
                                            documentDecryptionRepository.getDocumentBatchDecryptionTaskResult(
                                                coreEffect.accountId,
                                                coreEffect.documentFlowId,
                                                taskId
                                            )
                                                .toNetworkResult()
                                                .subscribeOnIo()
                                        }
                                            .map { stageResult ->
                                                when (stageResult) {
                                                    is NetworkResult.Error -> BatchDecryptState(
                                                        DssCryptoStageTotal.Error(stageResult.error),
                                                        mapOf()
                                                    )
                                                    is NetworkResult.Success -> {
                                                        // The overall stage comes only from the batch task
                                                        // state and does not depend on the per-document
                                                        // states; for example, a Completed total can sit
                                                        // next to Failure entries.
                                                        val total = when (stageResult.data.taskState) {
                                                            DssTaskState.FAILURE -> DssCryptoStageTotal.Failure
                                                            DssTaskState.TIMEOUT -> DssCryptoStageTotal.Timeout
                                                            DssTaskState.SUCCESS -> DssCryptoStageTotal.Completed
                                                            DssTaskState.CANCELED -> DssCryptoStageTotal.Canceled
                                                            DssTaskState.PROCESSING -> DssCryptoStageTotal.Processing
                                                        }
                                                        // Keyed by documentId with associate, so if the list
                                                        // has two entries for one document, the later entry
                                                        // wins.
                                                        val files = stageResult.data.documentDecryptionInfoList.associate { info ->
                                                            info.documentId to when (info.taskState) {
                                                                DssTaskState.FAILURE -> DssCryptoStageFile.Failure
                                                                DssTaskState.TIMEOUT -> DssCryptoStageFile.Timeout
                                                                DssTaskState.SUCCESS -> {
                                                                    // A completed document without a result link is treated as failed
                                                                    val link = info.resultLinks.firstOrNull() ?: ""
                                                                    // Only the first result link is looked at; any
                                                                    // further links in resultLinks are ignored.
                                                                    if (link.isEmpty()) {
                                                                        DssCryptoStageFile.Failure
                                                                    } else {
                                                                        // contentId goes into the completed stage together
                                                                        // with the download link.
                                                                        DssCryptoStageFile.Completed(link, info.contentId)
                                                                    }
                                                                }
                                                                DssTaskState.CANCELED -> DssCryptoStageFile.Canceled
                                                                DssTaskState.PROCESSING -> DssCryptoStageFile.Processing
                                                            }
                                                        }
                                                        // Each poll result yields a fresh state that carries
                                                        // the complete file map, not only the documents that
                                                        // changed.
                                                        BatchDecryptState(total, files)
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                            .doOnNext { state ->
                                store.proceed(
                                    DssAction.HandleDecryptionStageResult(state)
                                )
                            }
                            .ignoreElements()
                    }

                    else -> {
                        // Effects from other features complete right away, so they never hold up
                        // the merged stream.
                        Completable.complete()
                    }
                }
            }
            .subscribe({}, { e -> Timber.e(e) })
    }

}
