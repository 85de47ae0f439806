/*
 * Puts the presenter into reply mode for a message. It records the message id and the current
 * draft, but leaves the input text as it is.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

internal class StartReplyMessageHandler(
    private val presenter: ChatPresenter
) : (ChatMessageInfo) -> Unit {

    override fun invoke(info: ChatMessageInfo) {
        presenter.modifyMode = ChatModifyMode.Replying
        presenter.modifyMessageId = info.id
        presenter.modifyMessageOrigin = presenter.message
        // A null author shows as an empty name above the quoted text.
        presenter.viewState.setModifyActionData(info.user.orEmpty(), info.text)
        presenter.viewState.setModifyActionAvailable(true)
        presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
    }
}
