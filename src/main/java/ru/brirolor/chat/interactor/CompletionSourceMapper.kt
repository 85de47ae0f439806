/*
 * Exposes a CompletionSource as an RxJava Function, so each apply call runs the wrapped handler.
 */
package ru.brirolor.chat.interactor

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class CompletionSourceMapper(
    private val function: CompletionSource,
) : Function<Unit, CompletableSource> {
    override fun apply(param: Unit): CompletableSource {
        return function.invoke(param)
    }
}
