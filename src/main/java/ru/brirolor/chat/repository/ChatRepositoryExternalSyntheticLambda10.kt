/*
 * Forwards each value to the function that takes the message object out of a chat event.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryExternalSyntheticLambda10(
    val function: ChatRepositoryNewMessageObjectFunction,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
