/*
 * Shares a message as a file when it has a file path, and otherwise as its text.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.extern.R

internal class StartShareMessageHandler(
    private val presenter: ChatPresenter
) : (ChatMessageInfo) -> Unit {

    override fun invoke(info: ChatMessageInfo) {
        // This covers both a message with no file and a file without a path, so in either case the
        // message text is shared.
        if (info.messageFile?.path == null) {
            presenter.viewState.navigateScreen(ChatScreen.ShareText, info.text)
        } else {
            presenter.viewState.navigateScreen(
                ChatScreen.ShareFile,
                ChatFileShare(
                    R.string.ru_brirolor_chat_message_attachment_share,
                    info.messageFile.path,
                    info.messageFile.mime
                )
            )
        }
    }
}
