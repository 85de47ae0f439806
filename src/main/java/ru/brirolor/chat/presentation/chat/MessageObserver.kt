/*
 * Turns each incoming message info into a chat item through the presenter and applies that item to
 * the chat view.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

internal class MessageObserver(private val presenter: ChatPresenter) : Function1<ChatMessageInfo, Unit> {

    override fun invoke(info: ChatMessageInfo) {
        val message = presenter.createChatMessageItem(info)
        // The error check comes before the edited check, so a text flagged as both is only marked
        // as failed; every non-text item takes the append branch.
        when {
            message is ChatEntityModel.Text && message.isError -> presenter.viewState.markChatMessageError(message.id)
            message is ChatEntityModel.Text && message.isEdited -> presenter.viewState.editChatMessage(message)
            else -> {
                presenter.viewState.addChatMessage(message)
                presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
                presenter.viewState.setChatScrollerHighlighted(true)
            }
        }
    }
}
