/*
 * Adapts the given Kotlin function to RxJava's Consumer, calling it with every value and dropping
 * its return.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/* synthetic */ class ChatPresenterExternalSyntheticLambda18(val function: (Any?) -> Any?) : Consumer<Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        function(obj)
    }
}
