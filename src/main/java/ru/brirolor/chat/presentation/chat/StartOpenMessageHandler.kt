/*
 * Opens a message's attachment in the open-file screen, passing its path and mime type.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.extern.R

internal class StartOpenMessageHandler(
    private val presenter: ChatPresenter
) : (ChatMessageInfo) -> Unit {

    override fun invoke(info: ChatMessageInfo) {
        val messageFile = info.messageFile ?: return
        // A message without a file, or with a file that has no path, does nothing.
        messageFile.path?.let { path ->
            presenter.viewState.navigateScreen(
                ChatScreen.OpenFile,
                ChatFileShare(
                    R.string.ru_brirolor_chat_message_attachment_open,
                    path,
                    messageFile.mime
                )
            )
        }
    }
}
