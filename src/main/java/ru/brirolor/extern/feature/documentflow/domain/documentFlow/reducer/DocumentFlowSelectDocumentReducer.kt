/*
 * Decides what selecting a document in a loaded flow does. handleSelectDocument looks the id up in
 * the current flow type's documents. It then ignores the selection, stores title and text and
 * opens the text screen, emits GetDecryptedContentEnabled, or calls navigateToDocument, which
 * records the selection and opens the document file screen. ignore is the shared no-change result.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer

import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowAction
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentTextScreenState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.navigation.DocumentTextCreator
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.navigation.DocumentFlowNavigation

class DocumentFlowSelectDocumentReducer(
    val documentFlowDemandReducer: DocumentFlowDemandReducer
): BaseReducer() {
    companion object {
        /**
         * Same state with an empty effect list, for every case that should change nothing.
         */
        fun ignore(
            state: DocumentFlowState
        ) = Pair(
            first = state,
            second = emptyList<Effect>()
        )
    }

    /**
     * Replaces any previous selection with a fresh DocumentState whose fileState is ILCE.Init and
     * emits one navigation to the document file screen; the id is not checked against the flow.
     */
    fun navigateToDocument(
        state: DocumentFlowState,
        documentId: String
    ): Pair<DocumentFlowState, List<Effect>> {
        return Pair(
            first = state
                .copy(
                    selectedDocument = DocumentState(
                        documentId = documentId,
                        fileState = ILCE.Init()
                    )
                ),
            second = listOf(
                navigationEffect(
                    DefaultNavigationAction.NavigateTo(
                        screen = DocumentFlowNavigation.documentFileScreen()
                    )
                )
            )
        )
    }

    /**
     * Opens the chosen document: a text-only chain entry opens the text view, an encrypted file
     * first asks whether decrypted contents may be shown, any other file opens the file screen.
     * Entries that are not clickable, or ids not in the loaded flow, change nothing.
     */
    fun handleSelectDocument(
        action: DocumentFlowAction.SelectDocument,
        state: DocumentFlowState
    ): Pair<DocumentFlowState, List<Effect>> {
        val documentFlowType = (state.itemState as? ItemState.Success)?.value?.documentFlowType
            ?: return ignore(state)
        // Plain flows and Sedo NoDocument yield no documents, so every id is ignored; a Sedo Error
        // or Message contributes its documentAggregate only when it is non-null. With duplicate
        // ids the first match wins.
        val document = when (documentFlowType) {
            is DocumentFlowAggregateType.Demand -> documentFlowType.documents
            is DocumentFlowAggregateType.Letter -> documentFlowType.documents
            is DocumentFlowAggregateType.Chain -> documentFlowType.documents
            is DocumentFlowAggregateType.Plain -> listOf()
            is DocumentFlowAggregateType.Sedo -> when (val sedoState = documentFlowType.state) {
                is DocumentFlowAggregateType.Sedo.State.Error -> listOfNotNull(sedoState.documentAggregate)
                is DocumentFlowAggregateType.Sedo.State.Message -> listOfNotNull(sedoState.documentAggregate)
                DocumentFlowAggregateType.Sedo.State.NoDocument -> listOf()
            }
        }.firstOrNull { it.id == action.itemId } ?: return ignore(state)
        // Demand documents count as encrypted in every state but Decrypted, so Decryptable and
        // Processing both qualify; Sedo documents never do.
        val isEncrypted = when (document) {
            is DocumentAggregate.Demand -> document.documentDecryptedState != DocumentDecryptedState.Decrypted
            is DocumentAggregate.Chain -> !document.isDecrypted
            is DocumentAggregate.Letter -> !document.isDecrypted
            is DocumentAggregate.Sedo -> false
        }
        val clickType = (document as? DocumentAggregate.Chain)?.clickType
        // Branch order matters: click types are checked before isEncrypted, so a NotClickable or
        // Text Chain entry follows its click type even when not decrypted; clickType is null for
        // non-Chain documents. Example: a Letter with isDecrypted = false reaches the isEncrypted
        // branch.
        return when {
            clickType is DocumentAggregate.Chain.ClickType.NotClickable -> ignore(state)
            // Title and text go into documentText of the new state; selectedDocument is left as it
            // was.
            clickType is DocumentAggregate.Chain.ClickType.Text -> Pair(
                state.copy(documentText = DocumentTextScreenState(clickType.title, clickType.text)),
                listOf(
                    navigationEffect(
                        DefaultNavigationAction.NavigateTo(
                            screen = ExternFragmentScreen(fragmentCreator = DocumentTextCreator())
                        )
                    )
                )
            )
            // No navigation and no state change here, only the effect carrying the document id.
            isEncrypted -> Pair(state, listOf(DocumentFlowAsyncEffect.GetDecryptedContentEnabled(document.id)))
            else -> navigateToDocument(state, document.id)
        }
    }
}
