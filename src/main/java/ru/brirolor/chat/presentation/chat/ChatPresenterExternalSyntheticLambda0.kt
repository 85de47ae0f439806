/*
 * Wraps a Kotlin function as an RxJava Consumer that passes each value to it and drops the result.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/* synthetic */ class ChatPresenterExternalSyntheticLambda0(val function: (Any?) -> Any?) : Consumer<Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        function(obj)
    }
}
