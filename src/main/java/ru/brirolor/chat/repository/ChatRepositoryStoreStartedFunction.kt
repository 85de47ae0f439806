/*
 * Casts the chat-started payload and returns the Single from the storage's storeStarted for it.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single

import ru.brirolor.chat.network.model.ApiChatStarted

class ChatRepositoryStoreStartedFunction(
    private val storage: ChatStorage,
): Function1<Any, Any> {
    override fun invoke(started: Any): Single<*> {
        return storage.storeStarted(started as ApiChatStarted)
    }
}
