/*
 * Emits an edited message to every current subscriber of the given processor; a PublishProcessor
 * does not replay it to later subscribers.
 */
package ru.brirolor.chat.repository

import io.reactivex.processors.PublishProcessor

import ru.brirolor.chat.entity.ChatMessage

class ChatRepositoryPushEditedMessageFunction(
    private val processor: PublishProcessor<ChatMessage>,
): Function1<Any, Any> {
    override fun invoke(message: Any): Unit {
        return processor.onNext(message as ChatMessage)
    }
}
