/*
 * Holds one demand file ready for display: id, formatted size, title, MIME type and decryption
 * state. As a data class, it compares equal only when all five fields match.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.presentation.documentflow.DocumentDecryptedState
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.view.delegate.ViewModel

data class DocumentFlowDemandVM(
        val id: String,
        val size: String,
        val title: String,
        val type: DocumentFileMimeType,
        val state: DocumentDecryptedState
) : ViewModel
