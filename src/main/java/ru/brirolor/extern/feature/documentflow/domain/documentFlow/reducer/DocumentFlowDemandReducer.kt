/*
 * Handles the Demand kind of document flow. The extension writes a Demand back into a loaded
 * state; decrypt marks each Decryptable document of the Demand as Processing, puts the updated
 * Demand into the state and passes that state, a DecryptDocuments operation and the Demand's
 * certificate to DocumentFlowGetCryptoSession, whose state and effect list it returns. Both work
 * on copies rather than changing the input state.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer

import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.feature.documentflow.data.entity.CryptoOperationType
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowCertificateState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState

class DocumentFlowDemandReducer(
    val documentFlowGetCryptoSession: DocumentFlowGetCryptoSession
): BaseReducer() {
    /**
     * Requires itemState to be ItemState.Success; any other item state makes the cast throw
     * ClassCastException.
     */
    fun DocumentFlowAggregateType.Demand.toDocumentFlowState(
            state: DocumentFlowState
        ): DocumentFlowState {
            val stateAggregate = (state.itemState as ItemState.Success)
                .value
                .copy(documentFlowType = this)

            return state
                .copy(itemState = ItemState.Success(stateAggregate))
        }

    fun decrypt(
        demand: DocumentFlowAggregateType.Demand,
        state: DocumentFlowState
    ): Pair<DocumentFlowState, List<Effect>> {
        // Only a loaded flow is decrypted; any other item state comes back unchanged with no
        // effects.
        return if (state.itemState is ItemState.Success) {
            val aggregate = state.itemState.value
            val documents = demand.documents
            // Precondition: the Demand's certificateState must be Success or this cast throws;
            // only thumbprint and serial number are kept.
            val certificateState = (demand.certificateState as DocumentFlowCertificateState.Success).value
            val certificate = CertificateInfo(
                thumbprint = certificateState.thumbprint,
                serialNumber = certificateState.serialNumber
            )

            // Example: documents a (Decryptable), b (Decrypted), c (Processing) give [a]. If none
            // qualify the list is empty and the task is still requested with it.
            val documentsIds = documents
                .filter { it.documentDecryptedState == DocumentDecryptedState.Decryptable }
                .map { it.id }

            // Documents queued for decryption are marked as being processed
            val demandUpdated = demand
                .copy(
                    documents = documents
                        .map { demandDocument ->
                            if (documentsIds.contains(demandDocument.id)) {
                                demandDocument.copy(
                                    documentDecryptedState = DocumentDecryptedState.Processing
                                )
                            } else {
                                demandDocument
                            }
                        }
                )

            val documentFlow = aggregate.copy(documentFlowType = demandUpdated)
            val documentFlowState = state
                .copy(itemState = ItemState.Success(documentFlow))

            val type = CryptoOperationType
                .DecryptDocuments(
                    documentIds = documentsIds,
                    localDecryptionTaskId = state.decryptionTaskId
                )

            // For DecryptDocuments getCryptoTask keeps the item state built above and does not
            // read demand; it resets cryptoSessionState to Init and returns one GetCryptoTask
            // effect.
            documentFlowGetCryptoSession.getCryptoTask(
                state = documentFlowState,
                cryptoOperation = type,
                certificateInfo = certificate,
                demand = demand
            )
        } else {
            Pair(
                first = state,
                second = emptyList()
            )
        }
    }
}
