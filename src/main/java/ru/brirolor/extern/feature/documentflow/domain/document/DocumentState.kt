/*
 * Holds a document's id with its file load state, plus a parcelable form for saving.
 */
package ru.brirolor.extern.feature.documentflow.domain.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.shared.repository.model.DocumentFile
import ru.brirolor.extern.common.shared.store.base.ILCE

data class DocumentState(
    val documentId: String,
    val fileState: ILCE<DocumentFile>
) {
    /**
     * SavedState keeps the file as a plain nullable DocumentFile rather than an ILCE wrapper.
     */
    @Parcelize
    data class SavedState(
        val documentId: String,
        val fileState: DocumentFile?
    ) : Parcelable
}
