/*
 * An RxJava Consumer that forwards each value to the wrapped function; classId picks a branch, but
 * both branches make the same call.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/* synthetic */ class ChatPresenterExternalSyntheticLambda16(val classId: Int, val function: (Any?) -> Any?) : Consumer<Any?> {
    /* synthetic */ override fun accept(obj: Any?) {
        when (classId) {
            0 -> function(obj)
            else -> function(obj)
        }
    }
}
