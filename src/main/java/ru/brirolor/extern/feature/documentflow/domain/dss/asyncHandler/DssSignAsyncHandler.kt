package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssCryptoTaskState
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.CryptoSignTaskState
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoSessionState
import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentFlowRepository
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentSignRepository
import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult
import ru.brirolor.extern.feature.documentflow.domain.DssAction
import ru.brirolor.extern.feature.documentflow.domain.dss.DssPolling
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore

class DssSignAsyncHandler(
    private val store: DocumentFlowCoreStore,
    private val documentFlowRepository: DocumentFlowRepository,
    private val documentSignRepository: DocumentSignRepository,
) {

    /**
     * Subscribes right away and sends every resulting state to the store as HandleSignStageResult.
     * The caller owns the returned Disposable. Because of flatMap, several demand emissions can
     * poll at the same time.
     */
    fun sendDemand(
        demand: Observable<NetworkResult<SignTaskState>>,
        certificateInfo: CertificateInfo,
    ): Disposable =
        observeDemand(demand, certificateInfo)
            .subscribe { demandState ->
                store.proceed(
                    DssAction.HandleSignStageResult(
                        demandState
                    )
                )
            }

    /**
     * Creates the reply with sign at responseUrl and follows it like the demand above, sending
     * every state to the store; completes once the sign task reaches a final state.
     */
    fun sendDemand(
        responseUrl: String,
        certificateInfo: CertificateInfo,
        localReplyWithSignResult: ReplyWithSignResult?,
    ): Observable<CryptoSignTaskState> =
        observeDemand(
            documentSignRepository.createReplyWithSign(responseUrl, certificateInfo, localReplyWithSignResult),
            certificateInfo
        )
            .doOnNext { demandState -> store.proceed(DssAction.HandleSignStageResult(demandState)) }

    // Maps the created sign task to its session states, polling it unless it is a Conflict
    private fun observeDemand(
        demand: Observable<NetworkResult<SignTaskState>>,
        certificateInfo: CertificateInfo,
    ): Observable<CryptoSignTaskState> =
        demand
            .flatMap { networkResult ->
                when (networkResult) {
                    is NetworkResult.Error -> {
                        // A failed demand has no sign result, so replyWithSignResult is null and
                        // the store gets no Loading state.
                        Observable.just(
                            CryptoSignTaskState(
                                dssCryptoStage = DssCryptoSessionState.Error(
                                    error = networkResult.error,
                                ),
                                replyWithSignResult = null,
                            )
                        )
                    }

                    is NetworkResult.Success -> {
                        val signResult = networkResult.data

                        // The Loading state reaches the store synchronously, before the Conflict
                        // check or polling starts, and it already carries replyWithSignResult.
                        store.proceed(
                            action = DssAction.HandleSignStageResult(
                                signTaskState = CryptoSignTaskState(
                                    dssCryptoStage = DssCryptoSessionState.Loading(
                                        dssApplicationType = signResult.dssApplicationType,
                                    ),
                                    replyWithSignResult = signResult.replyWithSignResult,
                                ),
                            )
                        )

                        // A Conflict emits a single Conflict state with a null reply and never
                        // starts polling.
                        if (signResult is SignTaskState.Conflict) {
                            Observable.just(
                                CryptoSignTaskState(
                                    dssCryptoStage = DssCryptoSessionState.Conflict(
                                        dssApplicationType = signResult.dssApplicationType,
                                    ),
                                    replyWithSignResult = null,
                                )
                            )
                        } else {
                            observeSignStage(signResult, certificateInfo)
                        }
                    }
                }
            }

    // Polls the sign task until it reaches a final state and maps every poll result to a session state
    private fun observeSignStage(
        signTaskState: SignTaskState,
        certificateInfo: CertificateInfo,
    ): Observable<CryptoSignTaskState> =
        DssPolling.pollResult {
            // The cast assumes every non-Conflict result is SignTaskState.Success; any other
            // subtype throws ClassCastException here. It runs on each poll, not once.
            documentFlowRepository.getTaskState(
                (signTaskState as SignTaskState.Success)
                    .replyWithSignResult
                    .checkHref
            ).subscribeOnIo()
        }
            .map {
                when (it) {
                    is NetworkResult.Error -> {
                        // A failed poll becomes Error but keeps replyWithSignResult, unlike a
                        // failed demand.
                        CryptoSignTaskState(
                            dssCryptoStage = DssCryptoSessionState.Error(
                                error = it.error,
                            ),
                            replyWithSignResult = signTaskState.replyWithSignResult
                        )
                    }

                    is NetworkResult.Success -> {
                        CryptoSignTaskState(
                            dssCryptoStage = when (it.data.taskState) {
                                DssCryptoTaskState.Failure -> {
                                    DssCryptoSessionState.Failure(
                                        dssApplicationType = signTaskState.dssApplicationType
                                    )
                                }
                                DssCryptoTaskState.Timeout -> {
                                    DssCryptoSessionState.Timeout(
                                        dssApplicationType = signTaskState.dssApplicationType
                                    )
                                }
                                // Only Complete carries certificateInfo.
                                DssCryptoTaskState.Complete -> {
                                    DssCryptoSessionState.Complete(
                                        dssApplicationType = signTaskState.dssApplicationType,
                                        certificateInfo = certificateInfo
                                    )
                                }
                                DssCryptoTaskState.Canceled -> {
                                    DssCryptoSessionState.Canceled(
                                        dssApplicationType = signTaskState.dssApplicationType
                                    )
                                }
                                DssCryptoTaskState.Processing -> {
                                    DssCryptoSessionState.Processing(
                                        signTaskState.dssApplicationType
                                    )
                                }
                            },
                            replyWithSignResult = signTaskState.replyWithSignResult
                        )
                    }
                }
            }
}
