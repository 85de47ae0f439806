/*
 * Puts the presenter into edit mode for a message. It records the message id and loads the message
 * text into the input.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

internal class StartEditMessageHandler(
    private val presenter: ChatPresenter
) : (ChatMessageInfo) -> Unit {

    override fun invoke(info: ChatMessageInfo) {
        presenter.modifyMode = ChatModifyMode.Edition
        presenter.modifyMessageId = info.id
        // The current draft is saved before the next line replaces the input with the message
        // text; in the other order the draft would be lost.
        presenter.modifyMessageOrigin = presenter.message
        presenter.viewState.setMessageText(info.text)
        presenter.viewState.setModifyActionData(
            "Редактирование",
            info.text
        )
        presenter.viewState.setModifyActionAvailable(true)
        presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
    }
}
