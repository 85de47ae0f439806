/*
 * Describes what the document file screen shows: a title and one of four content states, namely
 * loading, an error with texts and an action, an image read from a local URI, or a document opened
 * elsewhere by its MIME type.
 */
package ru.brirolor.extern.feature.documentflow.presentation.document

import androidx.annotation.StringRes
import java.net.URI
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType

/**
 * Состояние экрана файла документа: заголовок панели и содержимое.
 */
data class DocumentFileScreenState(
    val title: String,
    val screenState: ScreenState,
) {
    sealed class ScreenState {
        data object Loading : ScreenState()

        /**
         * All three texts are string resource ids. Because action is a lambda, equality compares
         * it by reference, so two errors with equal ids but different lambdas are not equal.
         */
        data class Error(
            @StringRes val titleResId: Int,
            @StringRes val messageResId: Int,
            @StringRes val actionMessageResId: Int,
            val action: () -> Unit,
        ) : ScreenState()

        /** Картинка, показываемая в приложении из локального файла. */
        data class Image(val path: URI) : ScreenState()

        /** Файл, открываемый в другом приложении. */
        data class Document(
            val documentOpenTitle: String,
            val mimeType: DocumentFileMimeType,
            val documentDecryptedState: DocumentDecryptedState = DocumentDecryptedState.Decrypted,
        ) : ScreenState()
    }
}
