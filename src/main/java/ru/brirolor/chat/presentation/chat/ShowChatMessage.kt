/*
 * Shows the given string resource on the view, casting it to ChatView; a view of another type
 * throws.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpView

class ShowChatMessage(private val receiver: MvpView) :
    Function1<Int, Unit> {
    override operator fun invoke(messageRes: Int) {
        (receiver as ChatView).showMessage(messageRes)
    }
}
