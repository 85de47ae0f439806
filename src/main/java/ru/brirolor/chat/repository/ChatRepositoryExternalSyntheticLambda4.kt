/*
 * Adapts the event-type filter to an RxJava Predicate, so only events of its type pass.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Predicate

class ChatRepositoryExternalSyntheticLambda4(
    val function: ChatRepositoryEventTypeFilter,
) : Predicate<Any> {
    override fun test(value: Any): Boolean {
        return function.invoke(value)
    }
}
