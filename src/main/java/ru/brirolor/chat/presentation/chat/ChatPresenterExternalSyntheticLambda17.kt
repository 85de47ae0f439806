/*
 * An RxJava Consumer that passes each incoming value to the held function and ignores the output.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/* synthetic */ class ChatPresenterExternalSyntheticLambda17(val function: (Any?) -> Any?) : Consumer<Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        function(obj)
    }
}
