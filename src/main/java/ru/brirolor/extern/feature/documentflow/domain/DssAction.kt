/*
 * Defines the DSS-related actions as a second sealed branch of DocumentFlowFeatureAction, separate
 * from DocumentFlowAction. Payload-free objects cover analytics, opening the app, dialogs, exit
 * and chat. Three data classes each wrap one value: a BatchDecryptState, a DssCryptoReferenceType
 * or a CryptoSignTaskState.
 */
package ru.brirolor.extern.feature.documentflow.domain

import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptState
import ru.brirolor.extern.feature.documentflow.data.entity.CryptoSignTaskState
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType

sealed class DssAction : DocumentFlowFeatureAction() {
    object SendDssHelpNoOperationAnalytics : DssAction()
    object SendDssHelpCreateNewKeyAnalytics : DssAction()
    object SendDssHelpNoAppAnalytics : DssAction()
    object OpenDssApplication : DssAction()
    object CloseDssCrypto : DssAction()
    object Exit : DssAction()
    object AcceptExitDialog : DssAction()
    object HideCancellationDialog : DssAction()

    data class HandleDecryptionStageResult(
        val dssCryptoStage: BatchDecryptState
    ) : DssAction()

    data class ClickedReference(
        val type: DssCryptoReferenceType
    ) : DssAction()

    data class HandleSignStageResult(
        val signTaskState: CryptoSignTaskState
    ) : DssAction()

    /**
     * Declared after the data classes but still a DssAction singleton, so exhaustive when branches
     * must include it.
     */
    object OpenChat : DssAction()
}
