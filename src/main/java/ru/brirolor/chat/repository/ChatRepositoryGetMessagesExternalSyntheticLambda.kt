/*
 * Adapts the function that stores a fetched message history to an RxJava Function, forwarding each
 * list to it.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryGetMessagesExternalSyntheticLambda(
    val function: ChatRepositoryGetMessagesStoreFunction,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
