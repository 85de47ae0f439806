/*
 * Document state: the document's id and its file's load state.
 */
package ru.brirolor.extern.store.document

data class DocumentState(val documentId: String, val fileState: FileState)
