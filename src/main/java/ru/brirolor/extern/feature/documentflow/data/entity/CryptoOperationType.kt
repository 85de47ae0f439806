/*
 * Names the crypto operation to perform. It is either decrypting a list of documents, optionally
 * tied to a local task id, or sending a response to a request URL with an optional sign result.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult

sealed class CryptoOperationType {
    /**
     * @param documentIds Список идентификаторов документов для расшифровки
     */
    data class DecryptDocuments(
        val documentIds: List<String>,

        /**
         * Идентификатор задачи на расшифровку
         */
        val localDecryptionTaskId: String?
    ) : CryptoOperationType()

    /**
     * The sign result may be null.
     */
    data class SendResponse(
        val requestUrl: String,
        val replyWithSignResult: ReplyWithSignResult?,
    ) : CryptoOperationType()
}
