/*
 * Models the kinds of document flow as a sealed hierarchy whose Demand, Letter, Chain and Plain
 * variants each hold the data one kind needs. Only Demand derives state. Its init block combines
 * the reply status, each document's decryption state, the certificate state, the check and
 * response loading states and the signing certificate status into one bottom button state. The
 * signing cases are handed to DemandBottomButtonBuilder.
 */
package ru.brirolor.extern.entity

import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.presentation.documentflow.DocumentFlowCertificateState
import ru.brirolor.extern.repository.model.CheckDemandResult
import ru.brirolor.extern.repository.model.DemandButtonState
import ru.brirolor.extern.repository.model.SignCertificateInfo
import ru.brirolor.extern.repository.model.SignCertificatesStatus
import ru.brirolor.extern.store.base.ILCE
import ru.brirolor.extern.store.documentflow.builder.DemandBottomButtonBuilder

sealed class DocumentFlowAggregateType {

    data class Demand(
        val demandReplyState: DemandReplyState,
        val certificateState: DocumentFlowCertificateState,
        val documents: List<DocumentAggregate.Demand>,
        val signCertificateStatus: SignCertificatesStatus,
        val responseState: ILCE<Unit>,
        val checkingState: ILCE<CheckDemandResult>,
        val demandReceiptHref: String?,
        val signCertificatesInfo: List<SignCertificateInfo>
    ) : DocumentFlowAggregateType() {

        // Состояние нижней кнопки, вычисляется из состояний проверки, ответа и расшифровки документов
        val responseButtonState: DemandButtonState

        init {
            // True when the reply status is Expired or NeedToSend. This flag is carried into the
            // Decrypting, Disabled and builder-made states, but not into the checking or response
            // states.
            val processHasSomeChanges =
                demandReplyState.status == DemandReplyState.Status.Expired ||
                        demandReplyState.status == DemandReplyState.Status.NeedToSend

            // Order matters: the all-Decrypted test runs first, so an empty list also counts as
            // Decrypted. Otherwise one Processing document gives Decrypting, as with a Decrypted
            // document next to a Processing one. Any other mix falls to Encrypted.
            val batchState = when {
                documents.all { it.documentDecryptedState == DocumentDecryptedState.Decrypted } ->
                    DemandBottomButtonBuilder.BatchDecryptState.Decrypted
                documents.any { it.documentDecryptedState == DocumentDecryptedState.Processing } ->
                    DemandBottomButtonBuilder.BatchDecryptState.Decrypting
                else ->
                    DemandBottomButtonBuilder.BatchDecryptState.Encrypted
            }

            // The check state decides first, and the decryption and certificate states matter only
            // while no check has started (Init).
            val signCertificatesButtonState = when (checkingState) {

                is ILCE.Init -> when (batchState) {

                    DemandBottomButtonBuilder.BatchDecryptState.Decrypting ->
                        DemandButtonState.Decrypting(processHasSomeChanges)

                    // With every document decrypted, missing certificates disable the button
                    // before the signing certificate status is looked at.
                    DemandBottomButtonBuilder.BatchDecryptState.Decrypted -> when {
                        certificateState == DocumentFlowCertificateState.NoCertificates ->
                            DemandButtonState.Disabled(
                                DemandButtonState.DisabledReason.NoDecryptionDssCertificates,
                                processHasSomeChanges
                            )
                        certificateState == DocumentFlowCertificateState.NoDecryptionCertificate ->
                            DemandButtonState.Disabled(
                                DemandButtonState.DisabledReason.DocumentFlowEncrypted,
                                processHasSomeChanges
                            )
                        else ->
                            DemandBottomButtonBuilder.getSignCertificateButtonState(
                                processHasSomeChanges = processHasSomeChanges,
                                isStateDecrypt = true,
                                signCertificatesStatus = signCertificateStatus
                            )
                    }

                    // Encrypted batches go straight to the builder with isStateDecrypt false, and
                    // the certificate state is not checked.
                    DemandBottomButtonBuilder.BatchDecryptState.Encrypted ->
                        DemandBottomButtonBuilder.getSignCertificateButtonState(
                            processHasSomeChanges = processHasSomeChanges,
                            isStateDecrypt = false,
                            signCertificatesStatus = signCertificateStatus
                        )
                }

                is ILCE.Error -> DemandButtonState.CheckingError

                is ILCE.Loading -> DemandButtonState.Checking

                is ILCE.Complete -> {
                    // After a finished check, a response that has not started or has failed lets
                    // the user respond with the check result. A completed response hides the
                    // button, and the remaining Loading case shows sending with the result's type.
                    if (responseState is ILCE.Error || responseState is ILCE.Init) {
                        DemandButtonState.ResponseReady(checkingState.value)
                    } else if (responseState is ILCE.Complete) {
                        DemandButtonState.Hidden
                    } else {
                        DemandButtonState.SendingResponse(checkingState.value.type)
                    }
                }
            }

            // Because the field is declared in the body, it is left out of equals, hashCode,
            // toString and componentN, and copy recomputes it through this init.
            responseButtonState = signCertificatesButtonState
        }
    }

    data class Letter(
        val mainDocumentId: String?,
        val isEncrypted: Boolean,
        val description: String,
        val documents: List<DocumentAggregate.Letter>
    ) : DocumentFlowAggregateType()

    data class Chain(
        val chainType: DocumentFlowChainType,
        val documents: List<DocumentAggregate.Chain>
    ) : DocumentFlowAggregateType()

    data class Plain(
        val statusInfo: DocumentFlowStatusInfo,
        val caption: String,
        val description: String
    ) : DocumentFlowAggregateType()
}
