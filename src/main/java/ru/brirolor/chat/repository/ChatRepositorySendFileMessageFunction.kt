/*
 * Uploads a prepared multipart file part through the HTTP API under the given issue and new
 * message id, returning the API's result.
 */
package ru.brirolor.chat.repository

import okhttp3.MultipartBody

class ChatRepositorySendFileMessageFunction(
    private val repository: ChatRepository,
    private val issueId: String,
    private val newMessageId: String,
): Function1<Any, Any> {
    override fun invoke(multipartBody: Any): Any {
        return repository.chatHttpApi.sendFile(issueId, newMessageId, multipartBody as MultipartBody.Part)
    }
}
