/*
 * Immutable item model carrying an id, display strings for size and title, a file MIME type and a
 * decrypted state.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.presentation.documentflow.DocumentDecryptedState
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.view.delegate.ViewModel

class DocumentFlowLetterVM(
    val id: String,
    val size: String,
    val title: String,
    val type: DocumentFileMimeType,
    val state: DocumentDecryptedState
) : ViewModel
