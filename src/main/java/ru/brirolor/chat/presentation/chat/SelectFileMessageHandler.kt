/*
 * Handles a tap on a file message. A local file with a supported image mime type opens in the
 * attachment screen, and any other local file shows an options menu. A file that is not on disk is
 * downloaded: the message shows a loading flag from subscribe until the download ends or fails,
 * and on success its new URI is handed to the view.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.presentation.ChatScreen

internal class SelectFileMessageHandler(
    private val presenter: ChatPresenter,
    private val id: String,
    private val anchor: Any?
) : (ChatMessageInfo) -> Unit {

    override fun invoke(info: ChatMessageInfo) {
        // Messages without a file are ignored here.
        if (info.messageFile == null) return
        val file = info.messageFile.path

        // A null path goes to the download branch, the same as a path whose file is missing.
        if (file != null && File(file).exists()) {
            // Only mime types listed in the presenter's supported image set open the attachment
            // screen.
            if (presenter.supportedImageMimeTypes.contains(info.messageFile.mime)) {
                val chatFileContext = ChatFileContext(
                    ChatFileAttachmentMode.View(file),
                    info.date,
                    info.messageFile.name,
                    info.messageFile.mime,
                    info.messageFile.size.bytes
                )
                presenter.viewState.navigateScreen(ChatScreen.Attachment, chatFileContext)
            } else {
                // Option code 6 is shown at the tapped anchor for this message id.
                presenter.viewState.showChatMessageOptions(6, anchor, id)
            }
        } else {
            // The file is not on the device yet: download it first
            presenter.disposeLater(
                presenter.chatCoordinator
                    .getMessageFile(id, info.messageFile.name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { presenter.viewState.setChatMessageLoading(id, true) }
                    .doAfterTerminate { presenter.viewState.setChatMessageLoading(id, false) }
                    .subscribe({ file -> presenter.viewState.setChatMessageFilePath(id, file.toURI()) }, { presenter.dataErrorHandler.handle(it, presenter.viewState::showMessage) })
            )
        }
    }
}
