/*
 * RxJava Action that puts the presenter back into plain input: no modify mode, no target message,
 * an empty text field and the modify action disabled.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

class LeaveModifyModeAction(
    val chatPresenter: ChatPresenter
) : Action {
    // Leaves the modify mode and clears the input
    override fun run() {
        chatPresenter.modifyMode = ChatModifyMode.None
        chatPresenter.modifyMessageId = null
        chatPresenter.viewState.setMessageText("")
        chatPresenter.viewState.setModifyActionAvailable(false)
    }
}
