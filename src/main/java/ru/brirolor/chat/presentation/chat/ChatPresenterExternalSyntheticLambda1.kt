/*
 * Lets one Kotlin function act as both an RxJava Consumer and a mapping Function, so the same
 * wrapper fits either a subscribe callback or a transform step.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/* synthetic */ class ChatPresenterExternalSyntheticLambda1(val function: (Any?) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        function(obj)
    }

    /* synthetic */ override fun apply(obj: Any): Any? {
        // The function must return a Boolean here, or the cast throws ClassCastException.
        return function(obj) as Boolean
    }
}
