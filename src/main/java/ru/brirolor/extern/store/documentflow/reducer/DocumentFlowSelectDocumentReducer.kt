/*
 * Stateless reducer functions for selecting a document inside a document flow. Each returns the
 * next state paired with the effects to run.
 */
package ru.brirolor.extern.store.documentflow.reducer

import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.store.Effect
import ru.brirolor.extern.store.document.DocumentState
import ru.brirolor.extern.store.document.FileState
import ru.brirolor.extern.store.documentflow.DocumentFlowEffect
import ru.brirolor.extern.store.documentflow.DocumentFlowState

object DocumentFlowSelectDocumentReducer {

    /**
     * Returns the same state instance with an empty effect list, so nothing changes and nothing
     * runs.
     */
    fun ignore(state: DocumentFlowState): Pair<DocumentFlowState, List<Effect>> {
        return state to emptyList()
    }

    fun navigateToDocument(state: DocumentFlowState, aggregate: DocumentAggregate): Pair<DocumentFlowState, List<Effect>> {
        // A fresh DocumentState starts its file in Init, replacing whatever document state was
        // held before.
        val newDocumentState = DocumentState(
                aggregate.id,
                FileState.Init
        )
        // Only documentState changes in the copy, and exactly one navigation effect is emitted.
        return state.copy(documentState = newDocumentState) to listOf(DocumentFlowEffect.NavigateToDocument)
    }

}
