/*
 * Adapts the new-message type filter to an RxJava Predicate, passing each event straight to it.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Predicate

class ChatRepositoryExternalSyntheticLambda9(
    val function: ChatRepositoryNewMessageTypeFilter,
) : Predicate<Any> {
    override fun test(value: Any): Boolean {
        return function.invoke(value)
    }
}
