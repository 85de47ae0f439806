/*
 * Lists the one-way effects sent to the UI; only BatchDecryptError carries data, its Throwable,
 * while the rest are parameterless singletons.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow

import ru.brirolor.extern.common.shared.store.UiEffect

/**
 * Эффекты, отправляемые в UI-часть.
 */
sealed class DocumentFlowUiEffect : UiEffect {

    data class BatchDecryptError(val error: Throwable) : DocumentFlowUiEffect()

    /**
     * Unlike BatchDecryptError, this singleton carries no cause.
     */
    object BatchDecryptFailure : DocumentFlowUiEffect()

    object ShowDocumentSelectEncryptedDialog : DocumentFlowUiEffect()

    object ShowDocumentSelectEncryptedDialogDecryptedContentDisabledDialog : DocumentFlowUiEffect()

    object ShowSedoDocumentDecryptedMessage : DocumentFlowUiEffect()

}
