/*
 * Adapts the technician-connection storing function to an RxJava Function, forwarding each message
 * object to it.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

class ChatRepositoryExternalSyntheticLambda7(
    val function: ChatRepositoryStoreTechnicianConnectionFunction,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
