package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer

import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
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
         * Returns the state untouched with no effects, for actions that must leave everything as
         * it is.
         */
        fun ignore(
            state: DocumentFlowState
        ) = Pair(
            first = state,
            second = emptyList<Effect>()
        )
    }

    fun navigateToDocument(
        state: DocumentFlowState,
        documentId: String
    ): Pair<DocumentFlowState, List<Effect>> {
        // The document state is reset to ILCE.Init for the chosen id before navigating. This way
        // no result from a previously opened document stays attached when the file screen opens.
        return Pair(
            first = state
                .copy(
                    documentState = DocumentState(
                        documentId = documentId,
                        documentState = ILCE.Init()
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
}
