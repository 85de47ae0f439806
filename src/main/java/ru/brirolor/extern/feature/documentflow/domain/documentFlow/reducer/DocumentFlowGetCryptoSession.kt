/*
 * Turns a crypto operation request into a state update plus a single GetCryptoTask effect carrying
 * the flow id, the chosen certificate and the operation. For a loaded flow it also resets the
 * crypto session state to Init and, for SendResponse, marks the Demand's response as loading;
 * otherwise it leaves the state alone and returns no effects.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer

import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.documentflow.data.entity.CryptoOperationType
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentCryptoSessionState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.domain.dss.DssCoreEffect

class DocumentFlowGetCryptoSession {
        fun getCryptoTask(
            state: DocumentFlowState,
            cryptoOperation: CryptoOperationType,
            certificateInfo: CertificateInfo,
            demand: DocumentFlowAggregateType.Demand
        ): Pair<DocumentFlowState, MutableList<Effect>> {
            // The effect is built before the item-state check but is only returned on the Success
            // path.
            val effect = DssCoreEffect.GetCryptoTask(
                documentFlowId = state.id,
                chosenCertificateInfo = certificateInfo,
                cryptoOperationType = cryptoOperation,
            )

            return if (state.itemState is ItemState.Success) {
                // The when has no else, so a new CryptoOperationType subtype needs a branch here.
                // DecryptDocuments keeps the item state as given, since the caller has already
                // marked its documents.
                val updatedState = when (cryptoOperation) {
                    is CryptoOperationType.DecryptDocuments -> {
                        state.itemState
                    }
                    is CryptoOperationType.SendResponse -> {
                        // The passed demand, not the one held in state, becomes the flow type,
                        // with responseState set to ILCE.Loading.
                        val aggregate = state.itemState.value
                            .copy(
                                documentFlowType = demand
                                    .copy(
                                        responseState = ILCE.Loading()
                                    )
                            )
                        ItemState.Success(aggregate)
                    }
                }

                Pair(
                    first = state.copy(
                        itemState = updatedState,
                        cryptoSessionState = DocumentCryptoSessionState.Init
                    ),
                    second = mutableListOf(effect)
                )
            } else {
                Pair(
                    first = state,
                    second = mutableListOf()
                )
            }
        }
}
