/*
 * Unwraps each fetched message object to its inner message and passes the whole list to the
 * storage in one call, returning the storage's Single.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single

import ru.brirolor.chat.network.model.ApiChatMessageObject

class ChatRepositoryGetMessagesStoreFunction(
    private val storage: ChatStorage,
): Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(messages: Any): Single<*> {
        return storage.storeMessages((messages as List<ApiChatMessageObject>).map { it.message })
    }
}
