/*
 * Adapts the connection-opened filter to an RxJava Predicate, passing each value straight to it.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Predicate

class ChatRepositoryExternalSyntheticLambda2(
    val function: ChatRepositoryConnectionOpenedFilter,
) : Predicate<Any> {
    override fun test(value: Any): Boolean {
        return function.invoke(value)
    }
}
