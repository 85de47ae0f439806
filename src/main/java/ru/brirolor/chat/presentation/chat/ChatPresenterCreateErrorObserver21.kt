/*
 * Shows the string resource chosen by the error handler, casting the view to ChatView.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpView

class ChatPresenterCreateErrorObserver21(private val receiver: MvpView) :
    Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        (receiver as ChatView).showMessage(p1)
    }
}
