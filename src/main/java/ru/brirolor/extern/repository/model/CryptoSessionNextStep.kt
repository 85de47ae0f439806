/*
 * The step that follows a crypto session: decrypt the documents, or send a response to a URL.
 */
package ru.brirolor.extern.repository.model

sealed class CryptoSessionNextStep {
    object DecryptDocuments : CryptoSessionNextStep()

    data class SendResponse(
        val url: String
    ) : CryptoSessionNextStep()
}
