/*
 * Starts a load or reload of the document flow by rebuilding the state from scratch and pairing it
 * with one LoadDocumentFlow effect. Everything except the id and the notification flag goes back
 * to defaults, so every other field set by an earlier load is dropped.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer

import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentCryptoSessionState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DssCryptoState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState

class DocumentFlowStartLoadReducer {
    companion object {
        /**
         * The DocumentFlowState arguments are positional, so each value here depends on the order
         * of its constructor parameters; a reordering there can move a null or false into another
         * field. The state is first built with ItemState.Init and then copied to Loading. The DSS
         * state starts with no cancellation dialog, no application type and three collapsed
         * references in the order ForgotPassword, NotAcceptOperation, NotDssApplication. Example:
         * isRefreshing = true, isForced = false gives Loading(isRefreshing = true) and isAfterSign
         * = false.
         */
        fun startLoadDocumentFlow(
            isRefreshing: Boolean,
            isForced: Boolean,
            state: DocumentFlowState
        ) : Pair<DocumentFlowState, List<Effect>> {
            // The state is reset to its initial form, keeping only id and notification context
            return DocumentFlowState(
                state.id,
                state.isNotificationContext,
                ItemState.Init,
                null,
                null,
                DocumentCryptoSessionState.Init,
                DssCryptoState(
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
                        ),
                    ),
                    dssApplicationType = null
                ),
                null,
                false,
                false,
                null,
                null
            ).copy(
                itemState = ItemState.Loading(isRefreshing = isRefreshing)
            ).let {
                // The load effect uses the same id and notification context that the new state
                // keeps. isForced only reaches isAfterSign (the one forced load follows a sent
                // reply), and isRefreshing only reaches the Loading item state.
                it to listOf(
                    DocumentFlowAsyncEffect.LoadDocumentFlow(
                        id = state.id,
                        isNotificationContext = state.isNotificationContext,
                        isAfterSign = isForced
                    )
                )
            }
        }
    }
}
