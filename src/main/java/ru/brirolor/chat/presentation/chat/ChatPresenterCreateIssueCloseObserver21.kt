/*
 * Shows a string resource on the view, casting it to ChatView; a view of another type throws.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpView

class ChatPresenterCreateIssueCloseObserver21(private val receiver: MvpView) :
    Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        (receiver as ChatView).showMessage(p1)
    }
}
