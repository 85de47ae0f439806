/*
 * Forwards each stored list to the get-messages function, adapting it to an RxJava Function.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryExternalSyntheticLambda16(
    val function: ChatRepositoryGetMessagesFunction,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
