/*
 * Wraps a Kotlin function as an RxJava mapping Function whose result is cast to List, throwing for
 * any other type.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Function

/* synthetic */ class ChatPresenterExternalSyntheticLambda2(val function: (Any?) -> Any?) : Function<Any?, Any?> {
    /* synthetic */ override fun apply(obj: Any): Any? {
        return function(obj) as List<*>
    }
}
