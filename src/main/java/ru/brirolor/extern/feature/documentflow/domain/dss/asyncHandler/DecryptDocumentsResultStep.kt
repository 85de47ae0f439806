/*
 * Turns the outcome of task creation into a stream of batch decryption stages. A failed creation
 * yields one Error stage with no task ID, and a conflicting task yields one Conflict stage, also
 * without a task ID. A created task first pushes a Loading stage straight to the store, then polls
 * the task result and maps each poll to an overall stage plus a stage for each document. The
 * handler's doOnNext passes emitted items to the store again, so the Loading stage is the only one
 * that reaches the store without being emitted.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import io.reactivex.Observable

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssCryptoTaskState
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptState
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoSessionState
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoStageFile
import ru.brirolor.extern.feature.documentflow.domain.DssAction
import ru.brirolor.extern.feature.documentflow.domain.dss.DssPolling

internal class DecryptDocumentsResultStep(
        private val handler: DssDecryptAsyncHandler,
        private val documentFlowId: String,
        private val certificateInfo: CertificateInfo
) : (Pair<NetworkResult<BatchDecryptTaskState>, String>) -> Observable<BatchDecryptState> {

    /**
     * The pair holds the creation result and the account ID taken from the session; the account ID
     * is used only when the task has to be polled.
     */
    override fun invoke(pair: Pair<NetworkResult<BatchDecryptTaskState>, String>): Observable<BatchDecryptState> =
            pair.let { (result, accountId) ->
                when (result) {
                    is NetworkResult.Error -> BatchDecryptState(
                            totalDssCryptoStage = DssCryptoSessionState.Error(result.error),
                            mapOf(),
                            null
                    ).let { Observable.just(it) }

                    is NetworkResult.Success -> with(handler) {
                        // The dssApplicationType and taskId of the created task are reused in
                        // every stage built below, so each polled stage keeps the task ID.
                        val data = result.data
                        // The loading stage is reported before the created task is inspected
                        BatchDecryptState(
                                totalDssCryptoStage = DssCryptoSessionState.Loading(data.dssApplicationType),
                                documentsDssCryptoStagesFile = mapOf(),
                                taskId = data.taskId
                        ).let { store.proceed(DssAction.HandleDecryptionStageResult(it)) }

                        with(documentDecryptionRepository) {
                            // Only a Success task is polled; a Conflict emits a single stage and
                            // completes, with taskId left null so no task is tied to it.
                            when (data) {
                                is BatchDecryptTaskState.Success -> DssPolling.pollResult {
                                            // The task result query is passed as a closure to
                                            // DssPolling.pollResult, which produces the
                                            // Observable; each item it emits goes through the map
                                            // below.
                                            getDocumentBatchDecryptionTaskResult(
                                                    accountId,
                                                    documentFlowId,
                                                    data.taskId
                                            ).toNetworkResult().subscribeOnIo()
                                        }
                                        .map {
                                            // A failed poll becomes an Error stage that still
                                            // carries the task ID, unlike the Error emitted when
                                            // creation itself fails.
                                            when (it) {
                                                is NetworkResult.Error -> BatchDecryptState(
                                                        totalDssCryptoStage = DssCryptoSessionState.Error(it.error),
                                                        documentsDssCryptoStagesFile = mapOf(),
                                                        taskId = data.taskId
                                                )

                                                is NetworkResult.Success -> {
                                                    val output = it.data
                                                    // The overall stage follows the task's own state,
                                                    // while the per-document map is keyed by documentId;
                                                    // if a document ID repeats in the list, associate
                                                    // keeps the last entry.
                                                    BatchDecryptState(
                                                            totalDssCryptoStage = when (output.taskState) {
                                                                DssCryptoTaskState.Failure -> DssCryptoSessionState.Failure(data.dssApplicationType)
                                                                DssCryptoTaskState.Timeout -> DssCryptoSessionState.Timeout(data.dssApplicationType)
                                                                // Only a Complete stage carries the certificate info
                                                                // that was passed in when this step was built.
                                                                DssCryptoTaskState.Complete -> DssCryptoSessionState.Complete(
                                                                        data.dssApplicationType,
                                                                        certificateInfo
                                                                )
                                                                DssCryptoTaskState.Canceled -> DssCryptoSessionState.Canceled(data.dssApplicationType)
                                                                // Processing is mapped like the final states, so a
                                                                // stage emitted during polling can still report work
                                                                // in progress.
                                                                DssCryptoTaskState.Processing -> DssCryptoSessionState.Processing(data.dssApplicationType)
                                                            },
                                                            documentsDssCryptoStagesFile = output.documentDecryptionInfoList.associate { info ->
                                                                info.documentId to when (info.taskState) {
                                                                    // The states other than Complete map one to one onto
                                                                    // file stages that have no link or content ID.
                                                                    DssCryptoTaskState.Canceled -> DssCryptoStageFile.Canceled
                                                                    DssCryptoTaskState.Failure -> DssCryptoStageFile.Failure
                                                                    DssCryptoTaskState.Processing -> DssCryptoStageFile.Processing
                                                                    DssCryptoTaskState.Timeout -> DssCryptoStageFile.Timeout
                                                                    // A completed document needs a usable first result
                                                                    // link. With resultLinks empty, firstOrNull gives
                                                                    // null, orEmpty turns it into an empty string,
                                                                    // takeIf drops it, and the document is marked
                                                                    // Failure even though its task completed. Only the
                                                                    // first link is used; any later links are ignored.
                                                                    DssCryptoTaskState.Complete -> info.resultLinks.firstOrNull()
                                                                            .orEmpty()
                                                                            .takeIf { url -> url.isNotEmpty() }
                                                                            ?.let { url ->
                                                                                DssCryptoStageFile.Completed(
                                                                                        url,
                                                                                        info.contentId
                                                                                )
                                                                            }
                                                                            ?: DssCryptoStageFile.Failure
                                                                }
                                                            },
                                                            taskId = data.taskId
                                                    )
                                                }
                                            }
                                        }

                                is BatchDecryptTaskState.Conflict -> BatchDecryptState(
                                        totalDssCryptoStage = DssCryptoSessionState.Conflict(data.dssApplicationType),
                                        documentsDssCryptoStagesFile = mapOf(),
                                        taskId = null
                                ).let { Observable.just(it) }

                            }
                        }

                    }
                }
            }
}
