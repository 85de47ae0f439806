/*
 * Casts a received message object and returns the storage's Single for storing it; other input
 * types throw.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single

import ru.brirolor.chat.network.model.ApiChatMessageObject

class ChatRepositoryStoreMessageFunction(
    private val storage: ChatStorage,
): Function1<Any, Any> {
    override fun invoke(message: Any): Single<*> {
        return storage.storeMessage(message as ApiChatMessageObject)
    }
}
