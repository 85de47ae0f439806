/*
 * Reads a downloaded response body fully into memory and hands the bytes to the storage under the
 * message id and file name, returning the storage's Single of the file.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single

import okhttp3.ResponseBody

class ChatRepositoryGetMessageFileFunction(
    private val repository: ChatRepository,
    private val messageId: String,
    private val fileName: String,
): Function1<Any, Any> {
    override fun invoke(body: Any): Single<*> {
        val file = repository.chatStorage.storeFile(messageId, fileName, (body as ResponseBody).bytes())

        return file
    }
}
