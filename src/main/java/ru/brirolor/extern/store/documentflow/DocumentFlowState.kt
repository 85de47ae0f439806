/*
 * Immutable snapshot of a document flow's state: its item load status, optional selected document,
 * crypto session and batch decryption states.
 */
package ru.brirolor.extern.store.documentflow

import ru.brirolor.extern.entity.BatchDecryptState
import ru.brirolor.extern.store.document.DocumentState

data class DocumentFlowState(
    val id: String,
    val isNotificationContext: Boolean,
    val itemState: ItemState,
    val selectedDocument: DocumentState?,
    val cryptoSessionState: DocumentCryptoSessionState,
    val batchDecryptState: BatchDecryptState,
    val isCryptoSessionOpened: Boolean,
)
