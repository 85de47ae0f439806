/*
 * Adapts one Kotlin lambda to RxJava's Consumer and Function: apply returns the lambda's result,
 * and accept runs it and drops the result.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ChatSyncAccountMapper<T, R>(
    private val function: (T) -> R,
) : Consumer<T>, Function<T, R> {
    override fun apply(p0: T & Any): R {
        return function.invoke(p0)
    }

    override fun accept(p0: T & Any) {
        function.invoke(p0)
    }
}
