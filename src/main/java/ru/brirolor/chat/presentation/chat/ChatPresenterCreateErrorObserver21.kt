package ru.brirolor.chat.presentation.chat

import kotlin.jvm.internal.FunctionReferenceImpl

import moxy.MvpView

/**
 * The reference records showMessage(I)V with arity 1; invoke calls the method directly.
 */
class ChatPresenterCreateErrorObserver21(view: MvpView) :
    FunctionReferenceImpl(1, view, ChatView::class.java, "showMessage", "showMessage(I)V", 0),
    Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        (receiver as ChatView).showMessage(p1)
    }
}
