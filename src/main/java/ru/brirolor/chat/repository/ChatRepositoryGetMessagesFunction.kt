/*
 * Picks the source of an issue's messages: a non-empty stored list is returned as it is, and an
 * empty one triggers an HTTP fetch of the issue's history.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single

class ChatRepositoryGetMessagesFunction(
    private val repository: ChatRepository,
    private val issueId: String,
): Function1<Any, Any> {
    override fun invoke(messages: Any): Single<*> {
        return if ((messages as List<*>).isEmpty()) {
            // The fetched history is emitted only after the storage has stored it, so the caller
            // gets what storeMessages returns.
            repository.chatHttpApi.getMessages(issueId)
                .flatMap(repository.chatStorage::storeMessages)
        } else {
            Single.just(messages)
        }
    }
}
