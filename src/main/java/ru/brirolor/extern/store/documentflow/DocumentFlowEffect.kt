/*
 * Sealed set of one-off UI effects for the document flow: navigation targets, two dialogs about
 * selecting encrypted documents, and batch decrypt outcomes. Only BatchDecryptError carries data,
 * the thrown error; every other effect is a singleton object.
 */
package ru.brirolor.extern.store.documentflow

import ru.brirolor.extern.store.UiEffect

sealed class DocumentFlowEffect : UiEffect {
    object NavigateToDssInfo : DocumentFlowEffect()

    object ShowDocumentSelectEncryptedDialog : DocumentFlowEffect()

    object ShowDocumentSelectEncryptedDialogDecryptedContentDisabledDialog: DocumentFlowEffect()

    object NavigateToDssCrypto: DocumentFlowEffect()

    object NavigateToDocument : DocumentFlowEffect()

    object NavigateToDocumentDecryption : DocumentFlowEffect()

    object NavigateToCertificateChoice : DocumentFlowEffect()

    object BatchDecryptCanceled : DocumentFlowEffect()

    data class BatchDecryptError(val error: Throwable) : DocumentFlowEffect()

    object BatchDecryptFailure : DocumentFlowEffect()

    object BatchDecryptTimeout : DocumentFlowEffect()
}
