/*
 * Wraps the started-event storing function as an RxJava Function, forwarding each value to it.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryExternalSyntheticLambda11(
    val function: ChatRepositoryStoreStartedFunction,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
