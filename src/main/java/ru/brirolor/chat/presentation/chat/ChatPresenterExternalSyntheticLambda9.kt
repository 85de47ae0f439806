/*
 * Adapts the observer to an RxJava Consumer, passing each emitted item through an unchecked cast
 * to its invoke.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

class ChatPresenterExternalSyntheticLambda9(
    observer: ConnectionStateObserver
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    val function = observer as Function1<Any?, Any?>

    override fun accept(obj: Any?) {
        function.invoke(obj)
    }
}
