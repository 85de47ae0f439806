/*
 * Adapts the held Kotlin function to RxJava's Consumer, so every value goes to it and its return
 * is dropped.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/* synthetic */ class ChatPresenterExternalSyntheticLambda25(val function: (Any?) -> Any?) : Consumer<Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        function(obj)
    }
}
