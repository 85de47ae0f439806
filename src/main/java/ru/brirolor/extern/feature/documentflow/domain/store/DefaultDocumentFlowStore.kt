/*
 * Builds the document flow store by handing all store behaviour to a DefaultCoroutineStore set up
 * for this feature. On creation, the initial state is rebuilt from a DocumentFlowState.SavedState
 * found in the StateKeeper; when none is found, factoryDocumentFlowState builds it from the
 * navigation args. Saving goes the other way through the registerSaver extension, which writes
 * under the same class-name key that is read here. Actions go to the reducer, and analytics and
 * navigation effects are passed to the proceed methods of those two stores.
 */
package ru.brirolor.extern.feature.documentflow.domain.store

import androidx.compose.ui.text.buildAnnotatedString

import com.arkivanov.essenty.statekeeper.StateKeeper

import ru.brirolor.extern.common.baseFeature.extensions.consume

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregate
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowFeatureAction
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowFeatureReducer
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentCryptoSessionState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DssCryptoState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState

import timber.log.Timber

/**
 * Exposes one delegated store through both DocumentFlowStore and DocumentFlowCoreStore, so callers
 * holding either type work with the same DefaultCoroutineStore instance and its state.
 */
internal class DefaultDocumentFlowStore(
    reducer: DocumentFlowFeatureReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    args: DocumentFlowArgs,
    keeper: StateKeeper,
) : DocumentFlowStore, DocumentFlowCoreStore,
    CoroutineStatefulStore<DocumentFlowFeatureAction, DocumentFlowState> by DefaultCoroutineStore(
        restoreState = {
            keeper.consume(
                DocumentFlowState::class.java.name,
                DocumentFlowState.SavedState::class
            )?.let {
                // Rebuilds the live state from the saved snapshot. The snapshot holds an aggregate
                // only when it had loaded, so a present one becomes ItemState.Success and an
                // absent one becomes ItemState.Init; for example, a flow that was Loading or Error
                // when saved restarts as Init. demandStatus is wrapped back into an
                // AnnotatedString with buildAnnotatedString. A selected document's file comes back
                // as ILCE.Complete when a value was saved and as ILCE.Init when it was null.
                DocumentFlowState(
                    id = it.id,
                    isNotificationContext = it.isNotificationContext,
                    itemState = it.documentFlowAggregate
                        ?.let { aggregate ->
                            DocumentFlowAggregate(
                                title = aggregate.title,
                                transport = aggregate.transport,
                                description = aggregate.description,
                                demandStatus = buildAnnotatedString { append(aggregate.demandStatus) },
                                organizationName = aggregate.organizationName,
                                requisites = aggregate.requisites,
                                documentFlowType = aggregate.documentFlowType.toState()
                            )
                                .let(ItemState::Success)
                        }
                        ?: ItemState.Init,
                    selectedDocument = it.selectedDocument
                        ?.let { savedDocument ->
                            DocumentState(
                                documentId = savedDocument.documentId,
                                fileState = savedDocument.fileState
                                    ?.let { ILCE.Complete(it) }
                                    ?: ILCE.Init()
                            )
                        },
                    documentText = it.documentText,
                    cryptoSessionState = it.cryptoSessionState,
                    batchDecryptState = it.batchDecryptState,
                    isDecryptedContentsEnabled = it.isDecryptedContentsEnabled,
                    isVisibleDocumentPicker = it.isVisibleDocumentPicker,
                    dssCryptoState = it.dssCryptoState
                        .run {
                            // Copies the three saved DSS fields into a new DssCryptoState. The
                            // references list is reused as saved, so each reference keeps its
                            // expanded flag across restoration.
                            DssCryptoState(
                                showCancellationDialog = showCancellationDialog,
                                references = references,
                                dssApplicationType = dssApplicationType
                            )
                        },
                    decryptionTaskId = it.decryptionTaskId,
                    localReplyWithSignTask = it.localReplyWithSignTask
                )
            }
                ?.also { Timber.d("Restored state: $it") }
                ?: factoryDocumentFlowState(args = args)
        },
        registryStateSaver = keeper::registerSaver,
        reducer = reducer,
        analyticsEffectProceed = analyticsStore::proceed,
        navigationEffectProceed = navigationStore::proceed,
        parentStoreName = "DefaultDocumentFlowStore"
    ) {

    // Holds helpers for building the delegate, because a delegate expression cannot reference
    // members of the instance being constructed, while private companion functions are reachable
    // from it.
    private companion object {

        /**
         * Fresh state used when nothing was restored. Only the id and the notification flag come
         * from the args. Item loading starts at ItemState.Init and the crypto session at
         * DocumentCryptoSessionState.Init, every nullable field is null and both booleans are
         * false. The DSS state starts with no cancellation dialog, no application type, and three
         * collapsed references in the order ForgotPassword, NotAcceptOperation, NotDssApplication.
         */
        private fun factoryDocumentFlowState(args: DocumentFlowArgs): DocumentFlowState =
            DocumentFlowState(
                id = args.documentFlowId,
                isNotificationContext = args.isNotificationContext,
                itemState = ItemState.Init,
                selectedDocument = null,
                documentText = null,
                cryptoSessionState = DocumentCryptoSessionState.Init,
                batchDecryptState = null,
                isDecryptedContentsEnabled = false,
                isVisibleDocumentPicker = false,
                decryptionTaskId = null,
                localReplyWithSignTask = null,
                dssCryptoState = DssCryptoState(
                    showCancellationDialog = false,
                    references = listOf(
                        DssCryptoState.DssCryptoReference(
                            isExpanded = false,
                            type = DssCryptoReferenceType.ForgotPassword
                        ),
                        DssCryptoState.DssCryptoReference(
                            isExpanded = false,
                            type = DssCryptoReferenceType.NotAcceptOperation
                        ),
                        DssCryptoState.DssCryptoReference(
                            isExpanded = false,
                            type = DssCryptoReferenceType.NotDssApplication
                        )
                    ),
                    dssApplicationType = null
                )
            )
    }
}
