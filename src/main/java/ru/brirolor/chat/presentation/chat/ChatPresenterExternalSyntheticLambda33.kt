package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

class ChatPresenterExternalSyntheticLambda33(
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
