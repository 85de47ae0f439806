/*
 * Document actions: load, load completion, share, open in suitable apps, clear selected state.
 */
package ru.brirolor.extern.store.document

import ru.brirolor.extern.repository.model.DocumentFile
import ru.brirolor.extern.store.Action
import ru.brirolor.extern.store.base.NetworkResult

sealed class DocumentAction : Action {
    /**
     * Sent by the async handler with the repository's success or error.
     */
    data class LoadDocumentComplete(val documentFile: NetworkResult<DocumentFile>) : DocumentAction()

    object LoadDocument : DocumentAction()
    object ShareDocument : DocumentAction()
    object NavigateSuitableApps : DocumentAction()

    object ClearSelectedDocumentState : DocumentAction()
}
