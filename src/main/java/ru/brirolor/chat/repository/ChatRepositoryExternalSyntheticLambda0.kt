/*
 * Adapts the message-file function to an RxJava Function, forwarding each value to it unchanged.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryExternalSyntheticLambda0(
    val function: ChatRepositoryGetMessageFileFunction,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
