package ru.brirolor.chat.presentation.chat

import moxy.MvpView

/**
 * The view is cast to ChatView on every call, not at construction.
 */
class ChatPresenterCreateErrorObserver11(private val receiver: MvpView) :
    Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        (receiver as ChatView).showMessage(p1)
    }
}
