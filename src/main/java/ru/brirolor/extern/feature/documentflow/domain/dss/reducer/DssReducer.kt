/*
 * Turns each DssAction into a new DocumentFlowState plus an ordered list of effects, without doing
 * any work itself. Decryption and signing stage results rewrite a Demand flow's documents and
 * checking state, the crypto session state and the stored task ids. They also emit analytics,
 * navigation, UI and async effects, built with helpers from ObserveDssCryptoTaskReducer,
 * DssDecryptionTaskReducer and DssSignTaskReducer. The other actions handle the cancellation
 * dialog, expanding help references, help-tap analytics, opening the external DSS application or
 * chat, and leaving the screen. decryptionTaskId and localReplyWithSignTask are shared across
 * branches: stage results keep them only while Processing, Exit keeps them only while a session is
 * visible, and AcceptExitDialog always clears both.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.reducer

import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssOperationType
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoSessionState
import ru.brirolor.extern.feature.documentflow.navigation.createLaunchIntent
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoStageFile
import ru.brirolor.extern.feature.documentflow.domain.DssAction
import ru.brirolor.extern.feature.documentflow.domain.disposeDss.DisposeDssAsyncEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowUiEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentCryptoSessionState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DssCryptoState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton.DemandButtonState

/**
 * Holds no fields of its own, so all input arrives through the arguments of reduce and the result
 * is returned rather than stored.
 */
class DssReducer : BaseReducer() {

    /**
     * Each branch returns the new state paired with the effects to emit; a branch with nothing to
     * change returns the given state and the shared empty list. Every when here is used as an
     * expression and lists the DssAction and DssCryptoSessionState cases without an else, so each
     * case has to be decided explicitly.
     */
    @Suppress("CyclomaticComplexMethod")
    fun reduce(
        action: DssAction,
        state: DocumentFlowState,
    ): Pair<DocumentFlowState, List<Effect>> {
        // Shared empty list that stands for "no effects" in early returns and in stage cases that
        // emit nothing; the analytics and exit branches shadow this name with their own lists.
        val effects = emptyList<Effect>()
        // Falls back to an empty string when no document is selected, so the analytics events
        // below always get a non-null id.
        val validDocumentId = state.selectedDocument?.documentId.orEmpty()

        return when (action) {
            // Операция расшифрования завершилась сайд эффектом.
            is DssAction.HandleDecryptionStageResult -> {
                val foldersItemState = state.itemState
                // A stage result that arrives while the flow is not loaded is dropped: the state
                // comes back unchanged and no effects are emitted.
                if (foldersItemState !is ItemState.Success) return Pair(state, effects)

                val currentDocFlowType = foldersItemState.value.documentFlowType
                // Only a Demand flow has decryptable documents here; any other flow type ignores
                // the result in the same way.
                if (currentDocFlowType !is DocumentFlowAggregateType.Demand) return Pair(state, effects)

                // The batch stage carries the session-wide stage and a map from document id to
                // that document's own file stage.
                val batchDecryptState = action.dssCryptoStage
                val totalStage = batchDecryptState.totalDssCryptoStage
                val stagesFiles = batchDecryptState.documentsDssCryptoStagesFile

                // Each document's decrypted state comes from the session stage, and from its own
                // file stage only when the session is Complete. Example: Complete with files {A:
                // Completed, B: Failure} and a document C missing from the map gives A Decrypted
                // with the new fileHref and contentId, B Decryptable and C Decryptable. Loading
                // and every failing session stage set all documents to Decryptable, and Processing
                // sets all of them to Processing.
                val documentFlowType = currentDocFlowType.copy(
                    documents = currentDocFlowType.documents.map { document ->
                        when (totalStage) {
                            is DssCryptoSessionState.Canceled,
                            is DssCryptoSessionState.Error,
                            is DssCryptoSessionState.Failure,
                            is DssCryptoSessionState.Loading,
                            is DssCryptoSessionState.Timeout,
                            is DssCryptoSessionState.Conflict,
                            -> document.copy(documentDecryptedState = DocumentDecryptedState.Decryptable)

                            is DssCryptoSessionState.Complete -> {
                                // A document with no entry in the map is treated like a failed
                                // file, so it goes back to Decryptable instead of staying
                                // Processing.
                                when (val file = stagesFiles[document.id]) {
                                    null,
                                    DssCryptoStageFile.Timeout,
                                    DssCryptoStageFile.Failure,
                                    DssCryptoStageFile.Canceled,
                                    -> document.copy(documentDecryptedState = DocumentDecryptedState.Decryptable)

                                    DssCryptoStageFile.Processing ->
                                        document.copy(documentDecryptedState = DocumentDecryptedState.Processing)

                                    is DssCryptoStageFile.Completed -> document.copy(
                                        fileData = document.fileData.copy(fileHref = file.fileHref),
                                        documentDecryptedState = DocumentDecryptedState.Decrypted,
                                        contentId = file.contentId,
                                    )
                                }
                            }

                            is DssCryptoSessionState.Processing ->
                                document.copy(documentDecryptedState = DocumentDecryptedState.Processing)
                        }
                    },
                )

                // When the helper yields null this adds no effect; otherwise its result is wrapped
                // in a one-element list through DssDecryptionTaskReducer with the Decrypt
                // operation type.
                val taskAnalyticsState = with(ObserveDssCryptoTaskReducer) {
                    getAnalyticsTaskStateEffect(
                        totalStage,
                        state.id,
                        validDocumentId,
                        DssOperationType.Decrypt,
                    )
                }?.run { listOf(DssDecryptionTaskReducer.analyticsEffect(this)) } ?: effects

                // Аналитика по успешно расшифрованным или упавшим файлам.
                val loggingEffects = when (totalStage) {
                    is DssCryptoSessionState.Complete -> listOf(
                        DssDecryptionTaskReducer.analyticsEffect(
                            DefaultAnalyticsEvent.TrackDssDocumentAttachmentOpen(
                                documentFlowId = state.id,
                                documentId = stagesFiles.filterValues { it is DssCryptoStageFile.Completed }.map { it.key },
                                applicationType = totalStage.dssApplicationType,
                            ),
                        ),
                    )

                    is DssCryptoSessionState.Canceled,
                    is DssCryptoSessionState.Conflict,
                    is DssCryptoSessionState.Error,
                    is DssCryptoSessionState.Loading,
                    is DssCryptoSessionState.Processing,
                    is DssCryptoSessionState.Timeout,
                    -> effects

                    is DssCryptoSessionState.Failure -> listOf(
                        DssDecryptionTaskReducer.analyticsEffect(
                            DefaultAnalyticsEvent.TrackDssBatchDecryptFail(
                                state.id,
                                stagesFiles.filterValues { it is DssCryptoStageFile.Failure }.map { it.key },
                                totalStage.dssApplicationType,
                            ),
                        ),
                    )
                }

                // UI reaction per session stage: Error passes its cause into BatchDecryptError,
                // Failure shows BatchDecryptFailure, and Complete starts a demand check only while
                // the response button is in the Checking state.
                val uiEffects: List<Effect> = when (totalStage) {
                    is DssCryptoSessionState.Timeout,
                    is DssCryptoSessionState.Canceled,
                    is DssCryptoSessionState.Conflict,
                    is DssCryptoSessionState.Loading,
                    is DssCryptoSessionState.Processing,
                    -> effects

                    is DssCryptoSessionState.Error ->
                        listOf(DocumentFlowUiEffect.BatchDecryptError(totalStage.error))

                    is DssCryptoSessionState.Failure ->
                        listOf(DocumentFlowUiEffect.BatchDecryptFailure)

                    is DssCryptoSessionState.Complete ->
                        if (documentFlowType.responseButtonState == DemandButtonState.Checking) {
                            // Uses the documents already rewritten above, so the check sees the
                            // new file hrefs and Decrypted states, not those from the incoming
                            // state.
                            listOf(DocumentFlowAsyncEffect.CheckDemand(state.id, documentFlowType.documents))
                        } else {
                            effects
                        }
                }

                // Reads decryptionTaskId from the incoming state, that is, the id stored before
                // this result, because the copy below may clear it.
                val navigationEffects = with(DssDecryptionTaskReducer) {
                    totalStage.getNavigationEffects(
                        decryptionTaskId = state.decryptionTaskId,
                    )
                }

                // Stores the received batch stage as is and keeps decryptionTaskId only while the
                // session is Processing, taking the id from the batch stage. Every other stage
                // clears it, so after that OpenDssApplication no longer reports a Decrypt
                // operation.
                with(ObserveDssCryptoTaskReducer) {
                    state.copy(
                        itemState = ItemState.Success(
                            value = foldersItemState.value.copy(
                                documentFlowType = documentFlowType,
                            ),
                        ),
                        cryptoSessionState = totalStage.getDocumentCryptoSessionState(),
                        dssCryptoState = state.dssCryptoState.copy(
                            dssApplicationType = getDssApplicationType(
                                cryptoStage = totalStage,
                                dssCryptoState = state.dssCryptoState,
                            ),
                        ),
                        batchDecryptState = batchDecryptState,
                        decryptionTaskId = when (totalStage) {
                            is DssCryptoSessionState.Canceled,
                            is DssCryptoSessionState.Complete,
                            is DssCryptoSessionState.Conflict,
                            is DssCryptoSessionState.Error,
                            is DssCryptoSessionState.Failure,
                            is DssCryptoSessionState.Loading,
                            is DssCryptoSessionState.Timeout,
                            -> null
                            is DssCryptoSessionState.Processing -> batchDecryptState.taskId
                        },
                    )
                }.let {
                    // Effects are listed as navigation, task analytics, per-file analytics, then
                    // UI effects.
                    Pair(
                        first = it,
                        second = navigationEffects + taskAnalyticsState + loggingEffects + uiEffects,
                    )
                }
            }

            // Операция подписания завершилась сайд эффектом.
            is DssAction.HandleSignStageResult -> {
                val foldersItemState = state.itemState
                // Same guards as the decryption branch: if the flow is not loaded or is not a
                // Demand, the state and effects stay untouched.
                if (foldersItemState !is ItemState.Success) return Pair(state, effects)

                val currentDocFlowType = foldersItemState.value.documentFlowType
                if (currentDocFlowType !is DocumentFlowAggregateType.Demand) return Pair(state, effects)

                // The sign task state bundles the stage with the reply result; its sendHref is
                // used once signing completes.
                val actionStage = action.signTaskState.dssCryptoStage

                // Same null-to-empty handling as for decryption, but the effect is built through
                // DssSignTaskReducer with the Sign operation type.
                val taskAnalyticsState = with(ObserveDssCryptoTaskReducer) {
                    getAnalyticsTaskStateEffect(
                        actionStage,
                        state.id,
                        validDocumentId,
                        DssOperationType.Sign,
                    )
                }?.run { listOf(DssSignTaskReducer.analyticsEffect(this)) } ?: effects

                val replyWithSignResult = action.signTaskState.replyWithSignResult

                // Only a Complete signature sends the demand response. That case needs
                // replyWithSignResult and its sendHref to be non-null, because the non-null
                // assertion throws NullPointerException otherwise.
                val result = when (actionStage) {
                    is DssCryptoSessionState.Timeout,
                    is DssCryptoSessionState.Canceled,
                    is DssCryptoSessionState.Conflict,
                    is DssCryptoSessionState.Loading,
                    is DssCryptoSessionState.Error,
                    is DssCryptoSessionState.Failure,
                    is DssCryptoSessionState.Processing,
                    -> effects
                    is DssCryptoSessionState.Complete -> listOf(
                        DocumentFlowAsyncEffect.SendDemandResponse(
                            actionStage,
                            replyWithSignResult?.sendHref!!,
                        ),
                    )
                }

                // An error message is picked only when the last demand check completed; without a
                // completed check nothing is shown on Error or Failure.
                val uiEffects = run {
                    val errorMsgRes =
                        (foldersItemState.value.documentFlowType as? DocumentFlowAggregateType.Demand)
                            ?.run {
                                // return@run leaves the inner run block, so errorMsgRes becomes
                                // null whenever checkingState is not ILCE.Complete.
                                val checkingStateValue =
                                    (checkingState as? ILCE.Complete<CheckDemandResult>)?.value
                                        ?: return@run null

                                // Первый тип результата проверки — ошибка принятия, остальные — ошибка отказа.
                                if (checkingStateValue.type.ordinal == 0) {
                                    R.string.dss_sign_acceptance_error
                                } else {
                                    R.string.dss_sign_refusal_error
                                }
                            }

                    // Error and Failure each give at most one snackbar; listOfNotNull turns a null
                    // message into an empty list.
                    when (actionStage) {
                        is DssCryptoSessionState.Timeout,
                        is DssCryptoSessionState.Canceled,
                        is DssCryptoSessionState.Conflict,
                        is DssCryptoSessionState.Loading,
                        is DssCryptoSessionState.Complete,
                        is DssCryptoSessionState.Processing,
                        -> effects

                        is DssCryptoSessionState.Error,
                        is DssCryptoSessionState.Failure,
                        -> listOfNotNull(
                            element = errorMsgRes?.let {
                                DocumentFlowAsyncEffect.ShowErrorSnackBar(messageRes = it)
                            },
                        )
                    }
                }

                // Passes the task id of the sign task stored before this result, read before the
                // copy below replaces or clears it.
                val navigationEffects = with(DssSignTaskReducer) {
                    actionStage.getNavigationEffects(
                        decryptionTaskId = state.localReplyWithSignTask?.taskId,
                    )
                }

                // checkingState becomes Loading once signing completes, in the same step that
                // emits SendDemandResponse, and is reset to Init on every other stage.
                with(ObserveDssCryptoTaskReducer) {
                    state.copy(
                        itemState = ItemState.Success(
                            value = foldersItemState.value.copy(
                                documentFlowType = currentDocFlowType.copy(
                                    checkingState = when (actionStage) {
                                        is DssCryptoSessionState.Complete -> ILCE.Loading()
                                        is DssCryptoSessionState.Canceled,
                                        is DssCryptoSessionState.Conflict,
                                        is DssCryptoSessionState.Loading,
                                        is DssCryptoSessionState.Processing,
                                        is DssCryptoSessionState.Timeout,
                                        is DssCryptoSessionState.Error,
                                        is DssCryptoSessionState.Failure,
                                        -> ILCE.Init()
                                    },
                                ),
                            ),
                        ),
                        cryptoSessionState = actionStage.getDocumentCryptoSessionState(),
                        dssCryptoState = state.dssCryptoState.copy(
                            dssApplicationType = getDssApplicationType(
                                cryptoStage = actionStage,
                                dssCryptoState = state.dssCryptoState,
                            ),
                        ),
                        localReplyWithSignTask = when (actionStage) {
                            is DssCryptoSessionState.Canceled,
                            is DssCryptoSessionState.Complete,
                            is DssCryptoSessionState.Conflict,
                            is DssCryptoSessionState.Loading,
                            is DssCryptoSessionState.Timeout,
                            is DssCryptoSessionState.Error,
                            is DssCryptoSessionState.Failure,
                            -> null
                            is DssCryptoSessionState.Processing -> {
                                // The reply result is kept only while signing is in progress;
                                // every other stage sets it to null.
                                replyWithSignResult
                            }
                        },
                    )
                }.let {
                    // The signing branch orders its effects differently from decryption: UI,
                    // navigation, the response send, then task analytics.
                    Pair(
                        first = it,
                        second = uiEffects + navigationEffects + result + taskAnalyticsState,
                    )
                }
            }

            // Exit does not leave while the session is Processing or Loading: it raises the
            // cancellation dialog, keeps both task ids and emits nothing. Otherwise it emits
            // DisposeDssAsyncEffect.Dispose and a back navigation, and clears both task ids.
            DssAction.Exit -> {
                val isVisible =
                    state.cryptoSessionState == DocumentCryptoSessionState.Processing ||
                        state.cryptoSessionState == DocumentCryptoSessionState.Loading

                val tasks = if (isVisible) {
                    effects
                } else {
                    listOf(
                        DisposeDssAsyncEffect.Dispose,
                        navigationEffect(DefaultNavigationAction.Back),
                    )
                }

                // takeIf keeps each id only while the dialog is being shown. Example: a stored
                // decryption task id survives a Loading session but becomes null for any other
                // session state.
                val updatedState = state.copy(
                    dssCryptoState = state.dssCryptoState.copy(
                        showCancellationDialog = isVisible,
                    ),
                    decryptionTaskId = state.decryptionTaskId.takeIf { isVisible },
                    localReplyWithSignTask = state.localReplyWithSignTask.takeIf { isVisible },
                )
                return Pair(updatedState, tasks)
            }

            // Help taps only log an event tagged with the current application type, which is null
            // after CloseDssCrypto; the state is returned unchanged.
            DssAction.SendDssHelpCreateNewKeyAnalytics -> {
                val effects = listOf(
                    analyticsEffect(
                        DefaultAnalyticsEvent.TrackDssHelpCreateNewKey(
                            applicationType = state.dssCryptoState.dssApplicationType,
                        ),
                    ),
                )

                return Pair(state, effects)
            }

            // Same pattern as the other help events, logged as the no-app case.
            DssAction.SendDssHelpNoAppAnalytics -> {
                val effects = listOf(
                    analyticsEffect(
                        DefaultAnalyticsEvent.TrackDssHelpNoApp(
                            applicationType = state.dssCryptoState.dssApplicationType,
                        ),
                    ),
                )

                return Pair(state, effects)
            }

            // Same pattern again, logged as the no-operation case; nothing in the state changes.
            DssAction.SendDssHelpNoOperationAnalytics -> {
                val effects = listOf(
                    analyticsEffect(
                        DefaultAnalyticsEvent.TrackDssHelpNoOperation(
                            applicationType = state.dssCryptoState.dssApplicationType,
                        ),
                    ),
                )

                return Pair(state, effects)
            }

            // Records which operation is waiting in the external app: Decrypt when a decryption
            // task id is stored, otherwise Sign when a sign task is stored, otherwise null.
            // Example: with both set, Decrypt is reported.
            DssAction.OpenDssApplication -> {
                val navigationAndLoggingEffects = buildList<Effect> {
                    val segmentAnalytics =
                        DefaultAnalyticsEvent.TrackDssOpenApplication(
                            documentId = validDocumentId,
                            applicationType = state.dssCryptoState.dssApplicationType,
                            operationType = state.decryptionTaskId?.let { DssOperationType.Decrypt }
                                ?: state.localReplyWithSignTask?.let { DssOperationType.Sign },
                        )
                    add(analyticsEffect(segmentAnalytics))

                    // Navigation is added only when the application type is known; with a null
                    // type only the analytics event is emitted.
                    val dssAppNavigationEffect = state.dssCryptoState.dssApplicationType?.let { appData ->
                        navigationEffect(
                            DefaultNavigationAction.NavigateTo(
                                ExternActivityScreen("dssApp") { context ->
                                    appData.createLaunchIntent(context)
                                },
                            ),
                        )
                    }

                    if (dssAppNavigationEffect != null) {
                        add(dssAppNavigationEffect)
                    }
                }

                // Opening the app always hides the cancellation dialog, whether or not a
                // navigation effect was added.
                val newState = state.copy(
                    dssCryptoState = state.dssCryptoState.copy(
                        showCancellationDialog = false,
                    ),
                )

                return Pair(newState, navigationAndLoggingEffects)
            }

            DssAction.OpenChat -> {
                // Opens the chat with a null argument and leaves the state unchanged.
                val effects = listOf(navigationEffect(DefaultNavigationAction.OpenChat(null)))
                return Pair(state, effects)
            }

            is DssAction.ClickedReference -> {
                // Rebuilds the reference list, flipping isExpanded on every reference whose type
                // equals the clicked type. If no reference matches, the list is rebuilt unchanged.
                val dssCryptoState = state.dssCryptoState
                val newState = state.copy(
                    dssCryptoState = dssCryptoState
                        .copy(
                            references = dssCryptoState.references.map { reference ->
                                when (reference.type) {
                                    // References of other types keep their own expansion, so
                                    // several can be open at once.
                                    action.type -> {
                                        reference.copy(isExpanded = !reference.isExpanded)
                                    }

                                    else -> {
                                        reference
                                    }
                                }
                            },
                        ),
                )
                return Pair(newState, effects)
            }

            // Only hides the dialog; task ids, session state and documents are left as they are.
            DssAction.HideCancellationDialog -> {
                val dssCryptoState = state.dssCryptoState.copy(
                    showCancellationDialog = false,
                )

                val newState = state.copy(
                    dssCryptoState = dssCryptoState,
                )
                return Pair(newState, effects)
            }

            DssAction.CloseDssCrypto -> {
                // Replaces the whole DSS UI state with its defaults: dialog hidden, the three
                // references collapsed in a fixed order, and the application type cleared. Task
                // ids and the session state are not touched here.
                val newState = state.copy(
                    dssCryptoState = DssCryptoState(
                        showCancellationDialog = false,
                        references = listOf(
                            DssCryptoState.DssCryptoReference(
                                isExpanded = false,
                                type = DssCryptoReferenceType.ForgotPassword,
                            ),
                            DssCryptoState.DssCryptoReference(
                                isExpanded = false,
                                type = DssCryptoReferenceType.NotAcceptOperation,
                            ),
                            DssCryptoState.DssCryptoReference(
                                isExpanded = false,
                                type = DssCryptoReferenceType.NotDssApplication,
                            ),
                        ),
                        dssApplicationType = null,
                    ),
                )

                return Pair(newState, effects)
            }

            DssAction.AcceptExitDialog -> {
                // Confirms leaving while a session runs; only a loaded Demand flow has its
                // documents changed, and every other item state or flow type is kept as is.
                val newFoldersState = when (state.itemState) {
                    is ItemState.Error,
                    is ItemState.Init,
                    is ItemState.Loading,
                    -> {
                        state.itemState
                    }

                    is ItemState.Success -> {
                        val currentDocFlowType = state.itemState.value.documentFlowType

                        when (currentDocFlowType) {
                            is DocumentFlowAggregateType.Chain,
                            is DocumentFlowAggregateType.Letter,
                            is DocumentFlowAggregateType.Plain,
                            is DocumentFlowAggregateType.Sedo,
                            -> {
                                state.itemState
                            }

                            is DocumentFlowAggregateType.Demand -> {
                                // Besides resetting documents, the demand checkingState goes back
                                // to Init.
                                val updatedDocFlowType = currentDocFlowType.copy(
                                    documents = currentDocFlowType.documents
                                        .map { documentAggregate ->
                                            when (
                                                val documentDecryptedState =
                                                    documentAggregate.documentDecryptedState
                                            ) {
                                                // Documents that are not mid-decryption keep their
                                                // state.
                                                DocumentDecryptedState.Encrypted,
                                                DocumentDecryptedState.Decryptable,
                                                DocumentDecryptedState.Decrypted,
                                                -> {
                                                    documentAggregate
                                                }

                                                // Documents still in Processing go back to
                                                // Decryptable, so none of them keeps showing a
                                                // decryption from the abandoned session.
                                                DocumentDecryptedState.Processing -> {
                                                    documentAggregate.copy(
                                                        documentDecryptedState = DocumentDecryptedState
                                                            .Decryptable,
                                                    )
                                                }
                                            }
                                        },
                                    checkingState = ILCE.Init(),
                                )
                                state.itemState.copy(
                                    value = state.itemState.value.copy(
                                        documentFlowType = updatedDocFlowType,
                                    ),
                                )
                            }
                        }
                    }
                }

                // Hides the dialog and clears both task ids no matter which session state was
                // shown; batchDecryptState keeps the same stage, file map and task id.
                val newState = state.copy(
                    itemState = newFoldersState,
                    dssCryptoState = state.dssCryptoState.copy(
                        showCancellationDialog = false,
                    ),
                    batchDecryptState = state.batchDecryptState
                        ?.copy(
                            totalDssCryptoStage = state.batchDecryptState.totalDssCryptoStage,
                            documentsDssCryptoStagesFile = state.batchDecryptState
                                .documentsDssCryptoStagesFile,
                            taskId = state.batchDecryptState.taskId,
                        ),
                    decryptionTaskId = null,
                    localReplyWithSignTask = null,
                )

                // Emits the same effects as Exit with no visible session: dispose first, then back
                // navigation.
                val effects = listOf(
                    DisposeDssAsyncEffect.Dispose,
                    navigationEffect(DefaultNavigationAction.Back),
                )

                return Pair(newState, effects)
            }
        }
    }
}
