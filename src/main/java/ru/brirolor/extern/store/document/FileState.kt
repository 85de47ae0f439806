/*
 * Load state of a document file: not started, loading, failed with an error, or loaded.
 */
package ru.brirolor.extern.store.document

import ru.brirolor.extern.repository.model.DocumentFile

sealed class FileState {
    object Init : FileState()
    object Loading : FileState()
    data class Error(val error: Throwable) : FileState()
    data class Success(val value: DocumentFile) : FileState()
}
