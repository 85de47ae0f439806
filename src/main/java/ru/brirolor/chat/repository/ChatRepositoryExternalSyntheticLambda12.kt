/*
 * Wraps the message storing function as an RxJava Function, forwarding each value to it unchanged.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryExternalSyntheticLambda12(
    val function: ChatRepositoryStoreMessageFunction,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
