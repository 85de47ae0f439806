/*
 * Drives the attachment screen from one ChatFileContext. When the view first attaches, it shows
 * either a dated preview or a name-and-size card, chosen by the attachment mode and mime type, and
 * then it passes the mode itself to the view. sendMessage uploads Send-mode content through
 * ChatCoordinator. While the upload runs, loading stays on. On success the screen closes, and on
 * failure each exception type maps to its own message, shown through showToast. The context never
 * changes, and the issue-created flag is read only once.
 */
package ru.brirolor.chat.presentation.chat

import android.net.Uri
import java.io.FileNotFoundException
import moxy.InjectViewState
import ru.brirolor.chat.ChatMissingIssueException
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.extensions.fullFormat
import ru.brirolor.chat.interactor.ChatCoordinator
import ru.brirolor.chat.interactor.ChatIssueWaiter
import ru.brirolor.chat.presentation.base.BasePresenter
import ru.brirolor.chat.presentation.common.DataErrorHandler
import ru.brirolor.extern.R

@InjectViewState
class ChatFilePresenter(
    val context: ChatFileContext,
    private val chatCoordinator: ChatCoordinator,
    private val chatIssueWaiter: ChatIssueWaiter?,
    private val dataErrorHandler: DataErrorHandler,
) : BasePresenter<ChatFileView>() {

    lateinit var message: String
    /**
     * Read once when the presenter is built, so an issue created later does not enable sending on
     * this screen.
     */
    private val isIssueCreated = chatCoordinator.isIssueCreated()

    private fun showImageSendingView(
        context: ChatFileContext,
        sendMode: ChatFileAttachmentMode.Send,
    ) {
        viewState.showImageAttachment(Uri.parse(sendMode.attachmentAndroidUri))
        viewState.setSendingAvailable(isIssueCreated)
        viewState.setAttachmentDate(fullFormat.format(context.attachmentDate))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null mode shows nothing here, but setAttachmentMode below still receives null.
        when (val mode = context.chatFileAttachmentMode) {
            null -> Unit
            is ChatFileAttachmentMode.View -> {
                viewState.showImageAttachment(mode.attachmentPath)
                viewState.setAttachmentDate(fullFormat.format(context.attachmentDate))
            }
            is ChatFileAttachmentMode.Send -> {
                // Branches on the enum's declaration position, so reordering the
                // ChatMessageFileMime constants changes which types get the preview.
                when (context.attachmentMime.ordinal) {
                    // image mime types are shown as a preview
                    16,
                    17,
                    18,
                    -> showImageSendingView(context, mode)
                    else -> {
                        // Non-image sends show the name and a size text from ByteUnit, and unlike
                        // previews they set no date.
                        val sizeStr = ByteUnit(context.attachmentSizeBytes).format()
                        viewState.setSendingAvailable(isIssueCreated)
                        viewState.showFileAttachment(context.attachmentName, sizeStr)
                    }
                }
            }
        }
        // Called after the mode-specific view calls, for every mode including null.
        viewState.setAttachmentMode(context.chatFileAttachmentMode)
    }

    fun sendMessage() {
        // Only Send mode can upload; in View or null mode the method returns without touching the
        // coordinator or the view.
        val sendMode = context.chatFileAttachmentMode as? ChatFileAttachmentMode.Send ?: return
        val sendFileSource = {
            chatCoordinator.sendFileMessage(
                Uri.parse(sendMode.attachmentAndroidUri),
                context.attachmentName,
                context.attachmentMime,
            )
        }
        // Loading is turned on at subscription and off in doFinally, which runs after both success
        // and error, on the main thread like the answers.
        sendFileSource()
            .observeOnUi()
            .doOnSubscribe {
                viewState.setLoading(true)
            }
            .doFinally {
                viewState.setLoading(false)
            }
            .subscribe(
                {
                    // Success closes the screen.
                    viewState.navigateBack()
                },
                {
                    val showToast = viewState::showToast
                    // NoSuchFileException here is kotlin.io's subtype of FileSystemException, so
                    // its branch must stay above the FileSystemException one. Anything unmatched
                    // goes to handle with the generic upload message.
                    when (it) {
                        is ChatMissingIssueException -> dataErrorHandler.handleErrorInternal(
                            it,
                            showToast,
                            R.string.ru_brirolor_chat_error_file_upload_issue_missing,
                        )
                        is FileNotFoundException,
                        is NoSuchFileException,
                        -> dataErrorHandler.handleErrorInternal(
                            it,
                            showToast,
                            R.string.ru_brirolor_chat_error_file_upload_file_not_found,
                        )
                        is FileSystemException -> dataErrorHandler.handleErrorInternal(
                            it,
                            showToast,
                            R.string.ru_brirolor_chat_error_file_upload_filesystem,
                        )
                        else -> dataErrorHandler.handle(
                            it,
                            showToast,
                            R.string.ru_brirolor_chat_error_file_upload,
                        )
                    }
                },
            )
    }
}
