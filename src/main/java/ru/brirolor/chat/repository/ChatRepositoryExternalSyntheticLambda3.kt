/*
 * Adapts the connection-opened mapper to an RxJava Function, so every value maps to the opened
 * state.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryExternalSyntheticLambda3(
    val function: ChatRepositoryConnectionOpenedMapper,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
