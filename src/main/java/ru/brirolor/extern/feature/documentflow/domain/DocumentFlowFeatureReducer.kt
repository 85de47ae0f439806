/*
 * Turns every document-flow screen action into a new DocumentFlowState plus a list of effects,
 * such as async work, UI events, navigation and analytics. It routes each action family to one of
 * four injected sub-reducers. Demand actions read the Demand aggregate out of a loaded Success
 * item state, rewrite it, and fold it back into the screen state. Document actions work only on
 * the currently selected document and merge the result back through one shared copy at the end.
 * The reducer itself keeps no state between calls; everything it needs arrives in the state
 * argument.
 */
package ru.brirolor.extern.feature.documentflow.domain

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.network.extensions.isHttpExceptionCode
import ru.brirolor.network.extensions.isHttpServerError
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResultType
import ru.brirolor.extern.common.shared.repository.model.LegalStatus
import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.base.ShowErrorMessage
import ru.brirolor.extern.feature.documentflow.data.entity.CryptoOperationType
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.certificateChoice.CertificateChoiceReducer
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentCoreEffect
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentReducer
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowUiEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer.DocumentFlowReducer
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer.DocumentFlowStartLoadReducer
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.domain.dss.reducer.DssReducer
import ru.brirolor.extern.feature.documentflow.presentation.certificateChoice.CertificateChoiceFragment
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton.DemandButtonState

import timber.log.Timber

/**
 * Holds the four sub-reducers so the dispatch in reduce can borrow their helpers. Those helpers
 * include navigationEffect, analyticsEffect, screensProvider and the demand and crypto-session
 * reducers.
 */
class DocumentFlowFeatureReducer(
    val documentFlowReducer: DocumentFlowReducer,
    val documentReducer: DocumentReducer,
    val dssReducer: DssReducer,
    val certificateChoiceReducer: CertificateChoiceReducer,
) : BaseCoroutineReducer<DocumentFlowState, DocumentFlowFeatureAction>() {

    /**
     * Pure reduction: it never mutates the incoming state, and it returns the replacement state
     * with the effects to run. Several Demand branches return early from this method through
     * `return`, bypassing the surrounding when expressions.
     */
    override fun reduce(
        state: DocumentFlowState,
        action: DocumentFlowFeatureAction,
    ): Pair<DocumentFlowState, List<Effect>> {
        // The outer when splits on the sealed action family. Each inner when must cover every
        // subtype of its family, so adding an action forces a branch here.
        return when (action) {
            is DocumentFlowAction -> {
                // Resolves to null unless the flow has loaded successfully and its aggregate is a
                // Demand. Demand-only branches below bail out to a no-op in that case.
                val demand = (state.itemState as? ItemState.Success)?.value
                    ?.documentFlowType as? DocumentFlowAggregateType.Demand
                // Branches that need a Demand re-read the `demand` computed above. Inside
                // `with(...)` blocks this local still wins over any receiver member of the same
                // name.
                when (action) {
                    is DocumentFlowAction.Initial -> {
                        // Builds the pristine state for this id and notification flag. Comparing
                        // it with the current state tells whether anything has happened yet.
                        val init = DocumentFlowState(
                            id = action.documentFlowId,
                            isNotificationContext = action.isNotificationContext,
                        )
                        // If the state is still pristine, the first non-forced, non-refreshing
                        // load starts. If it is not pristine, Initial resumes whichever crypto
                        // work was pending. A pending decryption is checked before a pending
                        // signed reply. With neither pending, the action does nothing, so a
                        // repeated Initial never reloads an already populated flow.
                        if (state == init) {
                            DocumentFlowStartLoadReducer.startLoadDocumentFlow(
                                isRefreshing = false,
                                isForced = false,
                                state = init,
                            )
                        } else if (state.decryptionTaskId != null && demand != null) {
                            // A stored decryptionTaskId means decryption was started earlier, so
                            // decryption restarts for the loaded demand.
                            documentFlowReducer.documentFlowDemandReducer.decrypt(
                                demand = demand,
                                state = state,
                            )
                        } else if (state.localReplyWithSignTask != null && demand != null) {
                            // Inside this block `this` is the stored reply task. It supplies the
                            // request URL and certificate and is also passed back as
                            // replyWithSignResult, so the crypto session can continue that same
                            // reply.
                            with(state.localReplyWithSignTask) {
                                documentFlowReducer.documentFlowGetCryptoSession.getCryptoTask(
                                    state = state,
                                    cryptoOperation = CryptoOperationType.SendResponse(
                                        requestUrl = requestUrl,
                                        replyWithSignResult = this,
                                    ),
                                    certificateInfo = certificate,
                                    demand = demand,
                                )
                            }
                        } else {
                            // The state is neither pristine nor has pending crypto work, or the
                            // demand is not loaded, so nothing changes.
                            Pair(state, listOf())
                        }
                    }

                    is DocumentFlowAction.NavigateBack -> {
                        // The list order puts the feedback-dialog check first and the back
                        // navigation second.
                        Pair(
                            state,
                            listOf(
                                DocumentFlowAsyncEffect.SendCheckFeedbackDialogFragment,
                                documentFlowReducer.navigationEffect(DefaultNavigationAction.Back),
                            ),
                        )
                    }

                    is DocumentFlowAction.StartLoadDocumentFlow -> {
                        // A user-triggered load keeps isForced false. Only the successful signed
                        // response further down forces a reload.
                        DocumentFlowStartLoadReducer.startLoadDocumentFlow(
                            isRefreshing = action.isRefreshing,
                            isForced = false,
                            state = state,
                        )
                    }

                    is DocumentFlowAction.HandleLoadingComplete -> {
                        // Loading results are delegated whole; this reducer adds nothing of its
                        // own here.
                        documentFlowReducer.documentFlowLoadingCompleteReducer.handleDocumentFlowLoadingComplete(
                            action = action,
                            state = state,
                        )
                    }

                    is DocumentFlowAction.SelectDocument -> {
                        // Document selection is delegated whole to the select-document reducer.
                        documentFlowReducer.documentFlowSelectDocumentReducer.handleSelectDocument(
                            action = action,
                            state = state,
                        )
                    }

                    // The bottom demand button's meaning depends entirely on its current
                    // DemandButtonState, so the click is decided by that state alone.
                    DocumentFlowAction.HandleBottomButtonClick -> {
                        with(documentFlowReducer.documentFlowDemandReducer) {
                            // Without a loaded demand there is no button to act on, so the method
                            // returns unchanged state immediately.
                            val demand = demand ?: return Pair(state, listOf())
                            // The when is exhaustive over DemandButtonState; busy, hidden and
                            // disabled states ignore the click.
                            when (val responseButtonState = demand.responseButtonState) {
                                // Clicks that arrive while checking, decrypting, sending, disabled
                                // or hidden are swallowed, so no second operation can start on top
                                // of a running one.
                                DemandButtonState.Hidden,
                                DemandButtonState.Checking,
                                is DemandButtonState.Disabled,
                                is DemandButtonState.SendingResponse,
                                is DemandButtonState.Decrypting,
                                -> { // no op
                                    // This covers the swallowed states: unchanged state, no
                                    // effects.
                                    Pair(state, listOf())
                                }

                                // A failed check turns the button into a retry. The checking state
                                // goes back to Loading and a new CheckDemand runs for the same
                                // flow id and documents.
                                DemandButtonState.CheckingError -> {
                                    // Setting Loading before the effect runs moves the button out
                                    // of CheckingError, so a second click is swallowed by the
                                    // branch above.
                                    val updatedDemand = demand.copy(
                                        checkingState = ILCE.Loading(),
                                    )
                                    Pair(
                                        updatedDemand.toDocumentFlowState(state),
                                        listOf(
                                            DocumentFlowAsyncEffect.CheckDemand(
                                                documentFlowId = state.id,
                                                documents = demand.documents,
                                            ),
                                        ),
                                    )
                                }

                                is DemandButtonState.ResponseReady -> {
                                    // This branch expects the certificate status to be Success;
                                    // the hard cast throws ClassCastException for any other
                                    // status.
                                    val certificatesStatus = demand.signCertificateStatus as SignCertificatesStatus.Success
                                    // The certificates are split by legal status into two groups.
                                    // Organisation-type certificates are signed with
                                    // automatically, while personal or unknown ones need the user
                                    // to pick.
                                    val certificatesList = certificatesStatus.certificatesInfo
                                    // The Person and Unknown certificates form the manual-choice
                                    // group.
                                    val personOrUnknownCertificates = certificatesList
                                        .filter {
                                            it.legalStatus == LegalStatus.Person ||
                                                it.legalStatus == LegalStatus.Unknown
                                        }
                                    // The LegalEntity and IndividualEntrepreneur certificates form
                                    // the automatic group.
                                    val legalEntityOrSoloEntrepreneurCertificates = certificatesList
                                        .filter {
                                            it.legalStatus == LegalStatus.LegalEntity ||
                                                it.legalStatus == LegalStatus.IndividualEntrepreneur
                                        }
                                    // The result returns straight from reduce. Example: given
                                    // [Person, LegalEntity valid to a later time,
                                    // IndividualEntrepreneur valid to an earlier time], the
                                    // LegalEntity certificate is used automatically. Given only
                                    // [Person, Unknown], the choice screen opens. An empty list,
                                    // or one matching neither filter, changes nothing.
                                    return if (legalEntityOrSoloEntrepreneurCertificates.isNotEmpty()) {
                                        // choose the legalEntity or soloEntrepreneur certificate with the latest validTo
                                        val chosenCertificate = legalEntityOrSoloEntrepreneurCertificates.maxByOrNull {
                                            // The filtered list is non-empty here, so maxByOrNull
                                            // cannot return null and the `!!` holds. On equal
                                            // validTo values the first certificate in list order
                                            // wins.
                                            it.validTo
                                        }!!
                                        // Destructures the first component of ResponseReady, the
                                        // check result. Its link is the response URL and its type
                                        // drives the analytics below.
                                        val (checkDemandResult) = responseButtonState
                                        // Only the thumbprint and serial number of the chosen
                                        // certificate go into the crypto task. Any pending
                                        // localReplyWithSignTask is passed along with the check
                                        // result's link.
                                        val getCryptoTaskResult = documentFlowGetCryptoSession.getCryptoTask(
                                            state = state,
                                            cryptoOperation = CryptoOperationType.SendResponse(
                                                requestUrl = checkDemandResult.link,
                                                replyWithSignResult = state.localReplyWithSignTask,
                                            ),
                                            certificateInfo = CertificateInfo(
                                                thumbprint = chosenCertificate.thumbprint,
                                                serialNumber = chosenCertificate.serialNumber,
                                            ),
                                            demand = demand,
                                        )
                                        // The effect list returned by getCryptoTask is mutable, so
                                        // the analytics effect is appended to it in place and the
                                        // same pair is returned.
                                        getCryptoTaskResult.second.add(
                                            analyticsEffect(
                                                if (checkDemandResult.type == CheckDemandResultType.Acceptance) {
                                                    // An Acceptance result is tracked as positive.
                                                    DefaultAnalyticsEvent.TrackCheckDemandSendAcceptanceResultPositive(
                                                        documentFlowId = state.id,
                                                    )
                                                } else {
                                                    // Any other result type is tracked as negative with
                                                    // that type's errorCode.
                                                    DefaultAnalyticsEvent.TrackCheckDemandSendAcceptanceResultNegative(
                                                        documentFlowId = state.id,
                                                        errorCode = checkDemandResult.type.errorCode,
                                                    )
                                                },
                                            ),
                                        )
                                        // Returns the crypto task's state together with the effect
                                        // list that now includes analytics.
                                        getCryptoTaskResult
                                    } else if (
                                        personOrUnknownCertificates.isNotEmpty()
                                    ) {
                                        // update state with installed certificates
                                        Pair(
                                            demand.copy(signCertificatesInfo = certificatesList).toDocumentFlowState(state),
                                            mutableListOf(
                                                navigationEffect(
                                                    DefaultNavigationAction.NavigateTo(
                                                        ExternFragmentScreen("CertificateChoiceFragment") {
                                                            // The full certificate list is stored on the demand
                                                            // first, so the choice screen has every installed
                                                            // certificate, not just the personal ones.
                                                            CertificateChoiceFragment()
                                                        },
                                                    ),
                                                ),
                                            ),
                                        )
                                    } else { // no op
                                        // With no usable certificate the click changes nothing.
                                        // The list is mutable only to match the other branches'
                                        // result type.
                                        Pair(state, mutableListOf())
                                    }
                                }

                                is DemandButtonState.RequireDecryption -> {
                                    // An encrypted demand must be decrypted before a response can
                                    // be prepared, so the click starts decryption.
                                    documentFlowReducer.documentFlowDemandReducer.decrypt(
                                        demand = demand,
                                        state = state,
                                    )
                                }
                            }
                        }
                    }

                    is DocumentFlowAction.HandleDemandCheckDemandResult -> {
                        // Handles the outcome of a demand check by updating checkingState and
                        // emitting an error message or analytics.
                        with(documentFlowReducer.documentFlowDemandReducer) {
                            // A result arriving after the demand is gone is dropped with no
                            // effects.
                            val demand = demand ?: return Pair(state, listOf())
                            // Each result branch yields the rewritten demand and its effects,
                            // applied together after the when.
                            val (updatedDemand, effects) = when (action.result) {
                                is NetworkResult.Error -> {
                                    // Every failure shows the error message to the user.
                                    val effects = mutableListOf<Effect>(
                                        ShowErrorMessage(action.result.error),
                                    )
                                    // Only HTTP 500 is also tracked as an internal check error;
                                    // other failures only show the message.
                                    if (action.result.error.isHttpExceptionCode(500)) {
                                        // The internal-error analytics effect is added after the
                                        // error message.
                                        effects.add(
                                            analyticsEffect(
                                                DefaultAnalyticsEvent.TrackCheckDemandInternalError(documentFlowId = state.id),
                                            ),
                                        )
                                    }
                                    // Storing the error in checkingState is what lets the button
                                    // enter CheckingError and offer a retry.
                                    Pair(
                                        demand.copy(
                                            checkingState = ILCE.Error(action.result.error),
                                        ),
                                        effects,
                                    )
                                }

                                is NetworkResult.Success -> {
                                    // An Acceptance result counts as positive; every other type is
                                    // negative and carries its errorCode.
                                    val analyticsEvent = if (action.result.data.type == CheckDemandResultType.Acceptance) {
                                        // The positive acceptance-result event needs only the flow
                                        // id.
                                        DefaultAnalyticsEvent.TrackCheckDemandAcceptanceResultPositive(documentFlowId = state.id)
                                    } else {
                                        // The negative acceptance-result event also records the
                                        // result type's errorCode.
                                        DefaultAnalyticsEvent.TrackCheckDemandAcceptanceResultNegative(
                                            documentFlowId = state.id,
                                            errorCode = action.result.data.type.errorCode,
                                        )
                                    }
                                    // Storing the completed check result in checkingState lets the
                                    // button derive a ResponseReady state from it.
                                    Pair(
                                        demand.copy(
                                            checkingState = ILCE.Complete(action.result.data),
                                        ),
                                        listOf(analyticsEffect(analyticsEvent)),
                                    )
                                }
                            }

                            val documentFlowState = state.itemState
                            // If the flow is no longer a loaded Success, the effects are still
                            // emitted but the state is left as is.
                            if (updatedDemand != null && documentFlowState is ItemState.Success) {
                                // Replaces only the documentFlowType inside the loaded value;
                                // every other field of the flow is kept.
                                Pair(
                                    state.copy(
                                        itemState = ItemState.Success(
                                            value = documentFlowState.value.copy(
                                                documentFlowType = updatedDemand,
                                            ),
                                        ),
                                    ),
                                    effects,
                                )
                            } else {
                                // Keeps the current state while still emitting the message or
                                // analytics effects.
                                Pair(state, effects)
                            }
                        }
                    }

                    is DocumentFlowAction.HandleSendResponseWithSignResult -> {
                        // Handles the result of sending a signed response and returns directly
                        // from reduce.
                        with(documentFlowReducer.documentFlowDemandReducer) {
                            // With no loaded demand the result is ignored.
                            val demand = demand ?: return Pair(state, listOf())
                            // The result is either an error or a success, and only the success
                            // path triggers a reload.
                            return when (action.result) {
                                is NetworkResult.Error -> {
                                    // On failure the error is stored in responseState and shown to
                                    // the user; no reload is triggered.
                                    Pair(
                                        demand.copy(
                                            responseState = ILCE.Error(action.result.error),
                                        ).toDocumentFlowState(state),
                                        listOf(ShowErrorMessage(action.result.error)),
                                    )
                                }

                                is NetworkResult.Success -> {
                                    // On success the completed response is stored first, then a
                                    // forced refreshing reload runs on that updated state, so the
                                    // flow shows its new server-side status.
                                    val (documentFlowState, effects) = DocumentFlowStartLoadReducer.startLoadDocumentFlow(
                                        isRefreshing = true,
                                        isForced = true,
                                        state = demand.copy(
                                            responseState = ILCE.Complete(action.result.data),
                                        ).toDocumentFlowState(state = state),
                                    )
                                    // Passes the reload's state and effects through unchanged.
                                    Pair(documentFlowState, effects)
                                }
                            }
                        }
                    }

                    is DocumentFlowAction.SendResponseWithChosenCertificate -> {
                        // Back navigation leaves the certificate choice screen. It is built up
                        // front because both outcomes below emit it.
                        val toDocumentFlowCertificate =
                            documentFlowReducer.navigationEffect(DefaultNavigationAction.Back)
                        // This path needs both a loaded demand and a button that is still
                        // ResponseReady.
                        val responseReadyState = demand?.responseButtonState
                        // If either condition no longer holds, only the back navigation is emitted
                        // and nothing is sent.
                        if (demand != null && responseReadyState is DemandButtonState.ResponseReady) {
                            // The check result supplies the response link and the result type for
                            // analytics.
                            val checkDemandResult = responseReadyState.checkDemandResult
                            // Mirrors the automatic path above, but signs with the certificate
                            // carried by the action rather than one picked by validTo.
                            val getCryptoSessionResult = documentFlowReducer.documentFlowGetCryptoSession.getCryptoTask(
                                state = state,
                                cryptoOperation = CryptoOperationType.SendResponse(
                                    requestUrl = checkDemandResult.link,
                                    replyWithSignResult = state.localReplyWithSignTask,
                                ),
                                certificateInfo = action.certificate,
                                demand = demand,
                            )
                            // The returned effect list is mutable, so back navigation and
                            // analytics are appended after the crypto task's own effects.
                            getCryptoSessionResult.second.apply {
                                // Back navigation is appended right after the crypto task's
                                // effects.
                                add(toDocumentFlowCertificate)
                                // Two analytics events are passed together: the acceptance
                                // outcome, and the fact that a person or unknown certificate was
                                // chosen.
                                add(
                                    documentFlowReducer.analyticsEffect(
                                        if (checkDemandResult.type == CheckDemandResultType.Acceptance) {
                                            // The flow id is read from the state returned by
                                            // getCryptoTask rather than the incoming state.
                                            DefaultAnalyticsEvent.TrackCheckDemandSendAcceptanceResultPositive(
                                                documentFlowId = getCryptoSessionResult.first.id,
                                            )
                                        } else {
                                            // Like the automatic path, the negative event carries
                                            // the result type's errorCode.
                                            DefaultAnalyticsEvent.TrackCheckDemandSendAcceptanceResultNegative(
                                                documentFlowId = getCryptoSessionResult.first.id,
                                                errorCode = checkDemandResult.type.errorCode,
                                            )
                                        },
                                        DefaultAnalyticsEvent.TrackPersonOrUnknownCertChoice,
                                    ),
                                )
                            }
                            // Returns the crypto task's state with the extended effect list.
                            getCryptoSessionResult
                        } else {
                            // Without a ResponseReady demand, the action only leaves the choice
                            // screen.
                            Pair(
                                state,
                                listOf(toDocumentFlowCertificate),
                            )
                        }
                    }

                    // Clears the shown document text and navigates back in one step.
                    DocumentFlowAction.ClearSelectedDocumentState -> {
                        // Only documentText is reset; the selected document and other state are
                        // kept.
                        Pair(
                            state.copy(documentText = null),
                            listOf(
                                documentFlowReducer.navigationEffect(
                                    DefaultNavigationAction.Back,
                                ),
                            ),
                        )
                    }

                    // Records that enabling decrypted contents was skipped, as an analytics value
                    // of false; the state is unchanged.
                    DocumentFlowAction.SkipToggleDocumentsDecryptedContentsEnabled -> {
                        // Only the analytics effect is emitted.
                        Pair(
                            state,
                            listOf(
                                documentFlowReducer.analyticsEffect(
                                    DefaultAnalyticsEvent.TrackDocumentFlowNeedEnableDecryptedContentsOption(
                                        value = false,
                                    ),
                                ),
                            ),
                        )
                    }

                    // Emits only the invalid-letter analytics event and leaves the state
                    // unchanged.
                    DocumentFlowAction.SendDocumentFlowInvalidLetterMessageAnalytics -> {
                        // The state is returned as is with the single analytics effect.
                        Pair(
                            state,
                            listOf(
                                documentFlowReducer.analyticsEffect(
                                    DefaultAnalyticsEvent.TrackDocumentFlowInvalidLetterMessage,
                                ),
                            ),
                        )
                    }

                    is DocumentFlowAction.ShowDocumentSelectEncryptedDialogDecryptedIfNeed -> {
                        // With decrypted contents enabled, the normal encrypted-document dialog is
                        // shown.
                        if (action.isEnabled) {
                            // A single UI effect, with no analytics.
                            state to listOf(
                                DocumentFlowUiEffect.ShowDocumentSelectEncryptedDialog,
                            )
                        } else {
                            // With decrypted contents disabled, a different dialog is shown and an
                            // event records that this document needs decrypting on desktop.
                            state to listOf(
                                DocumentFlowUiEffect.ShowDocumentSelectEncryptedDialogDecryptedContentDisabledDialog,
                                documentFlowReducer.analyticsEffect(
                                    DefaultAnalyticsEvent.TrackDocumentFlowNeedDocumentDecryptOnDesktop(
                                        documentId = action.documentId,
                                    ),
                                ),
                            )
                        }
                    }

                    is DocumentFlowAction.SetDecryptedContentEnabled -> {
                        // Only stores the flag; it later decides which dialog the action above
                        // shows.
                        state.copy(isDecryptedContentsEnabled = action.isEnabled) to emptyList()
                    }

                    DocumentFlowAction.OnDismissDocumentPicker -> {
                        // Hides the document picker; it emits no effects.
                        state.copy(isVisibleDocumentPicker = false) to emptyList()
                    }

                    // Shares the current document text through text-capable apps.
                    DocumentFlowAction.ShareText -> {
                        // A missing documentText shares an empty string instead of failing.
                        val patent = state.documentText?.text.orEmpty()
                        // The state is unchanged; only navigation to the share target is emitted.
                        state to listOf(
                            documentFlowReducer.navigationEffect(
                                DefaultNavigationAction.NavigateTo(
                                    screen = documentFlowReducer.screensProvider.sharableTextApps(patent),
                                ),
                            ),
                        )
                    }
                }
            }

            is DocumentAction -> {
                // Every document action works on the selected document. The when yields a new
                // selected document (or null) and its effects, which the trailing let merges into
                // the state.
                with(documentReducer) {
                    // Read once, so all branches work on the same snapshot of the selection.
                    val selectedDocument = state.selectedDocument
                    // With nothing selected, every document action is ignored.
                    if (selectedDocument == null) {
                        // Unchanged state, no effects.
                        state to listOf()
                    } else {
                        // Each branch returns a pair of the selected document (possibly null) and
                        // its effect list.
                        when (action) {
                            // Finds the aggregate behind the selected document and starts loading
                            // its file.
                            DocumentAction.LoadDocument -> {
                                // Until the flow is a loaded Success there is nothing to search,
                                // so the aggregate stays null.
                                val documentAggregate = when (val documentFlowState = state.itemState) {
                                    // Init, Loading and Error states have no documents.
                                    ItemState.Init,
                                    is ItemState.Loading,
                                    ItemState.Error,
                                    -> null
                                    is ItemState.Success -> run findDocument@{
                                        // Demand, Letter and Chain flows are searched by document
                                        // id. A Plain flow has no documents, so the search always
                                        // fails for it.
                                        val documentsByDocumentId = when (val type = documentFlowState.value.documentFlowType) {
                                            is DocumentFlowAggregateType.Demand -> type.documents
                                            is DocumentFlowAggregateType.Letter -> type.documents
                                            is DocumentFlowAggregateType.Chain -> type.documents
                                            is DocumentFlowAggregateType.Plain -> listOf()
                                            is DocumentFlowAggregateType.Sedo -> {
                                                // A Sedo flow carries at most one aggregate inside
                                                // its error or message state, and NoDocument has
                                                // none.
                                                val sedoDocument: DocumentAggregate? = when (type.state) {
                                                    is DocumentFlowAggregateType.Sedo.State.Error -> type.state.documentAggregate
                                                    is DocumentFlowAggregateType.Sedo.State.Message -> type.state.documentAggregate
                                                    // NoDocument resolves to null, which leads to the
                                                    // invalid-state log below.
                                                    DocumentFlowAggregateType.Sedo.State.NoDocument -> null
                                                }

                                                // the sedo document is taken as is, without matching the id
                                                return@findDocument sedoDocument
                                            }
                                        }

                                        // firstOrNull returns null when no document id matches the
                                        // selected one.
                                        documentsByDocumentId.firstOrNull { item ->
                                            item.id == selectedDocument.documentId
                                        }
                                    }
                                }

                                // No matching aggregate means the selection points at nothing
                                // loadable. The failure is logged, and the selection is kept
                                // without starting a load.
                                if (documentAggregate == null) {
                                    // Logs the failure through Timber at error level.
                                    Timber.e("Invalid state")
                                    // The selection is returned unchanged, with no effects.
                                    selectedDocument to listOf()
                                } else {
                                    // Loading is marked before the effect runs, so the screen can
                                    // show progress while the file loads.
                                    selectedDocument.copy(
                                        fileState = ILCE.Loading(),
                                    ) to listOf(DocumentCoreEffect.LoadDocument(documentAggregate))
                                }
                            }

                            is DocumentAction.LoadDocumentComplete -> {
                                // Handles the file load outcome, storing Error or Complete in
                                // fileState.
                                when (action.documentFile) {
                                    is NetworkResult.Error -> {
                                        // Collects the failure analytics events. The list can end
                                        // up empty if neither check matches, and it is still
                                        // passed on.
                                        val sendAnalyticsEvents = buildList {
                                            // A server error records a failed document load with
                                            // the document id and MIME type of the source.
                                            if (action.documentFile.error.isHttpServerError()) {
                                                // Adds the failed-loading event with the source
                                                // document's id and MIME type.
                                                add(
                                                    DefaultAnalyticsEvent.TrackDocumentFlowFailDocumentLoading(
                                                        documentId = action.source.id,
                                                        contentType = action.source.fileData.fileNameAndType.mimeType,
                                                    ),
                                                )
                                            }

                                            // HTTP 400 is tracked separately as a failed
                                            // print-form load.
                                            if (action.documentFile.error.isHttpExceptionCode(400)) {
                                                // Adds the failed-print-loading event with the
                                                // source document's id.
                                                add(
                                                    DefaultAnalyticsEvent.TrackDocumentFlowFailDocumentPrintLoading(
                                                        documentId = action.source.id,
                                                    ),
                                                )
                                            }
                                        }
                                        // The error goes into fileState. Every collected event is
                                        // sent through a single effect.
                                        selectedDocument.copy(
                                            fileState = ILCE.Error(action.documentFile.error),
                                        ) to listOf(documentReducer.sendAnalyticsEvents(sendAnalyticsEvents))
                                    }

                                    is NetworkResult.Success -> {
                                        // The loaded file is stored, and a view event is tracked
                                        // from the file's own id and MIME type.
                                        selectedDocument.copy(
                                            fileState = ILCE.Complete(action.documentFile.data),
                                        ) to listOf(
                                            documentReducer.analyticsEffect(
                                                DefaultAnalyticsEvent.TrackDocumentFlowAttachmentView(
                                                    documentId = action.documentFile.data.documentId,
                                                    contentType = action.documentFile.data.fileNameAndType.mimeType,
                                                ),
                                            ),
                                        )
                                    }
                                }
                            }

                            // Sharing is possible only once the file has finished loading; before
                            // that the action is ignored.
                            DocumentAction.ShareDocument -> {
                                // Reads the load state of the selected document's file.
                                val fileState = selectedDocument.fileState
                                // Only a completed load has a file to share.
                                if (fileState is ILCE.Complete) {
                                    // The file's path is passed to the share screen.
                                    val documentFile = fileState.value
                                    // The full MIME type is sent to analytics, while the share
                                    // target gets its inner mimeType value.
                                    val mimeType = fileState.value.fileNameAndType.mimeType
                                    // The share event is listed before the navigation to the share
                                    // target.
                                    selectedDocument to listOf(
                                        documentReducer.analyticsEffect(
                                            DefaultAnalyticsEvent.TrackDocumentFlowAttachmentShare(
                                                documentId = selectedDocument.documentId,
                                                contentType = mimeType,
                                            ),
                                        ),
                                        documentReducer.navigationEffect(
                                            DefaultNavigationAction.NavigateTo(
                                                screensProvider.sharableApps(mimeType.mimeType, documentFile.path),
                                            ),
                                        ),
                                    )
                                } else {
                                    // The file is not loaded, so nothing changes.
                                    selectedDocument to listOf()
                                }
                            }

                            // Works like sharing, but opens the file in external apps and tracks
                            // an open event instead of a share event.
                            DocumentAction.NavigateSuitableApps -> {
                                // Reads the load state of the selected document's file.
                                val fileState = selectedDocument.fileState
                                // Only a completed load has a file to open.
                                if (fileState is ILCE.Complete) {
                                    // The file's path is passed to the external-apps screen.
                                    val documentFile = fileState.value
                                    // As with sharing, analytics gets the full MIME type and
                                    // navigation gets its inner value.
                                    val mimeType = fileState.value.fileNameAndType.mimeType
                                    // The open event is listed before the navigation to external
                                    // apps.
                                    selectedDocument to listOf(
                                        documentReducer.analyticsEffect(
                                            DefaultAnalyticsEvent.TrackDocumentFlowAttachmentOpen(
                                                documentId = selectedDocument.documentId,
                                                contentType = mimeType,
                                            ),
                                        ),
                                        documentReducer.navigationEffect(
                                            DefaultNavigationAction.NavigateTo(
                                                screensProvider.externalApps(mimeType.mimeType, documentFile.path),
                                            ),
                                        ),
                                    )
                                } else {
                                    // The file is not loaded, so nothing changes.
                                    selectedDocument to listOf()
                                }
                            }

                            is DocumentAction.ClearSelectedDocumentState -> {
                                // Returning null clears selectedDocument through the shared let
                                // below and navigates back.
                                null to listOf(
                                    documentReducer.navigationEffect(
                                        DefaultNavigationAction.Back,
                                    ),
                                )
                            }

                            // Opens the device settings and keeps the selection as is.
                            DocumentAction.NavigateDeviceSetting -> {
                                // The selection is unchanged; only the navigation effect is
                                // emitted.
                                selectedDocument to listOf(
                                    documentReducer.navigationEffect(
                                        DefaultNavigationAction.NavigateTo(
                                            screensProvider.deviceSettings(),
                                        ),
                                    ),
                                )
                            }
                        }.let { (selectedDocument, events) ->
                            state.copy(selectedDocument = selectedDocument) to events
                        }
                    }
                }
            }

            is DssAction -> {
                // DSS actions are delegated whole. Note that this reduce takes the action first
                // and the state second.
                dssReducer.reduce(action, state)
            }

            is CertificateChoiceAction -> {
                // Certificate-choice actions use this reducer's scope for navigationEffect.
                with(certificateChoiceReducer) {
                    // The when covers the certificate-choice actions.
                    when (action) {
                        // Leaving the choice screen only navigates back; no certificate is sent.
                        CertificateChoiceAction.NavigateBack -> {
                            // The state is unchanged; only the back navigation is emitted.
                            Pair(
                                state,
                                listOf(
                                    navigationEffect(DefaultNavigationAction.Back),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
