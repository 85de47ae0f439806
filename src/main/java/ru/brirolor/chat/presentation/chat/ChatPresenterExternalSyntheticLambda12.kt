/*
 * Exposes the wrapped Kotlin function as an RxJava Consumer, so each received value is handed
 * straight to it.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/* synthetic */ class ChatPresenterExternalSyntheticLambda12(val function: (Any?) -> Any?) : Consumer<Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        function(obj)
    }
}
