/*
 * Models each row of the document-flow list as one sealed hierarchy: a document item, a loading or
 * error state row, and a single banner object, so a when over rows can be exhaustive.
 */
package ru.brirolor.extern.presentation.documentflowlist

import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusState
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType

sealed class DocumentFlowListEntityViewModel {
    data class Item(

        val documentFlowId: String,

        val date: String?,

        val title: String?,

        val statusIcon: DocumentFlowStatusIcon?,

        val statusType: DocumentFlowStatusType,

        val description: String,

        val organization: String,

        val status: DocumentFlowStatusState

    ): DocumentFlowListEntityViewModel()

    /**
     * Both flags default to false, so State() means neither loading nor error.
     */
    data class State(val isError: Boolean = false, val isLoading: Boolean = false): DocumentFlowListEntityViewModel()

    /** The conference banner row, kept above the newest document. */
    object Banner : DocumentFlowListEntityViewModel()
}
