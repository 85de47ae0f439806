/*
 * Wraps a Kotlin lambda as an RxJava Function, and apply passes its input to the lambda whatever
 * classId holds.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Function

class ChatSyncMapper<T, R>(
    private val classId: Int,
    private val function: (T) -> R,
) : Function<T, R> {
    override fun apply(p0: T & Any): R {
        return when (classId) {
            0 -> function.invoke(p0)
            else -> function.invoke(p0)
        }
    }
}
