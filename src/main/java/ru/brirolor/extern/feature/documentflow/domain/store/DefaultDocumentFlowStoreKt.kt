/*
 * Turns the current DocumentFlowState into a DocumentFlowState.SavedState and registers that
 * producer with the StateKeeper under the class-name key DefaultDocumentFlowStore reads back.
 * Loaded data and plain fields are kept, while loading and error phases are dropped, so
 * restoration starts them again from Init.
 */
@file:JvmName("DefaultDocumentFlowStoreKt")

package ru.brirolor.extern.feature.documentflow.domain.store

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.shared.store.base.saveStateOrNull
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregate
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DssCryptoState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState

/**
 * The key must stay identical to the one consume uses in restoreState, or a saved snapshot would
 * never be found on restore.
 */
internal fun StateKeeper.registerSaver(flow: StateFlow<DocumentFlowState>) {
    safeRegister(
        DocumentFlowState::class.java.name
    ) {
        // The lambda reads flow.value when it is invoked, not when it is registered, so each save
        // captures the state current at that moment.
        with(flow.value) {
            DocumentFlowState.SavedState(
                id = id,
                isNotificationContext = isNotificationContext,
                documentFlowAggregate = when (itemState) {
                    // Error, Init and Loading save no aggregate and only a Success value is
                    // persisted, so a screen that was Loading comes back as Init.
                    ItemState.Error,
                    ItemState.Init,
                    is ItemState.Loading -> null

                    is ItemState.Success -> itemState.value
                }
                    ?.let { aggregate ->
                        DocumentFlowAggregate.SavedState(
                            title = aggregate.title,
                            transport = aggregate.transport,
                            description = aggregate.description,
                            demandStatus = aggregate.demandStatus,
                            organizationName = aggregate.organizationName,
                            requisites = aggregate.requisites,
                            documentFlowType = aggregate.documentFlowType.toSavedState()
                        )
                    },
                selectedDocument = selectedDocument
                    ?.let { document ->
                        DocumentState.SavedState(
                            documentId = document.documentId,
                            fileState = document.fileState.saveStateOrNull()
                        )
                    },
                documentText = documentText,
                cryptoSessionState = cryptoSessionState,
                batchDecryptState = batchDecryptState,
                isDecryptedContentsEnabled = isDecryptedContentsEnabled,
                isVisibleDocumentPicker = isVisibleDocumentPicker,
                dssCryptoState = dssCryptoState
                    .run {
                        // Mirrors the restore side field for field; the references list, with each
                        // expanded flag, is stored unchanged.
                        DssCryptoState.SavedState(
                            showCancellationDialog = showCancellationDialog,
                            references = references,
                            dssApplicationType = dssApplicationType
                        )
                    },
                decryptionTaskId = decryptionTaskId,
                localReplyWithSignTask = localReplyWithSignTask
            )
        }
    }
}
