package ru.brirolor.chat.presentation.chat

import kotlin.jvm.internal.FunctionReferenceImpl

import moxy.MvpView

/**
 * The view is cast to ChatView on every call, not at construction.
 */
class ChatPresenterCreateErrorObserver11(view: MvpView) :
    FunctionReferenceImpl(1, view, ChatView::class.java, "showMessage", "showMessage(I)V", 0),
    Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        (receiver as ChatView).showMessage(p1)
    }
}
