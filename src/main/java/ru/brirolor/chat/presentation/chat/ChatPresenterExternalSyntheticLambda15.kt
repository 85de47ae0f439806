/*
 * Wraps a Kotlin function as an RxJava mapping Function whose result must be a
 * ChatEntityModel.Connection, or the cast throws.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Function

/* synthetic */ class ChatPresenterExternalSyntheticLambda15(val function: (Any?) -> Any?) : Function<Any?, Any?> {
    /* synthetic */ override fun apply(obj: Any): Any? {
        return function(obj) as ChatEntityModel.Connection
    }
}
