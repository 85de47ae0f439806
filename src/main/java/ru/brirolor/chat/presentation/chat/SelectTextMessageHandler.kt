/*
 * Picks the option code for a tapped text message. Only messages of the repository's current issue
 * get codes that depend on their state. All others get code 4, the same as an undelivered message.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

internal class SelectTextMessageHandler(
    private val presenter: ChatPresenter,
    private val id: String,
    private val anchor: Any?
) : (ChatMessageInfo) -> Unit {

    override fun invoke(info: ChatMessageInfo) {
        if (presenter.chatCoordinator.chatInteractor.chatRepository.issueId == info.issueId) {
            // The order of checks matters: a message flagged both as error and as delivered gets
            // 48.
            when {
                info.isError -> presenter.viewState.showChatMessageOptions(
                    48,
                    anchor,
                    id
                )
                // Among delivered messages, personal ones get 13 and the rest get 12.
                info.isDelivered -> if (info.isPersonal) {
                    presenter.viewState.showChatMessageOptions(
                        13,
                        anchor,
                        id
                    )
                } else {
                    presenter.viewState.showChatMessageOptions(
                        12,
                        anchor,
                        id
                    )
                }
                else -> presenter.viewState.showChatMessageOptions(
                    4,
                    anchor,
                    id
                )
            }
        } else {
            presenter.viewState.showChatMessageOptions(
                4,
                anchor,
                id
            )
        }
    }
}
