/*
 * Selects the chat-started stream of a chat socket API, cast from the untyped argument.
 */
package ru.brirolor.chat.repository

import io.reactivex.Flowable

import ru.brirolor.chat.network.ChatApi

class ChatRepositoryObserveStartedFunction(): Function1<Any, Any> {
    override fun invoke(function: Any): Flowable<*> {
        return (function as ChatApi).observeStarted()
    }
}
