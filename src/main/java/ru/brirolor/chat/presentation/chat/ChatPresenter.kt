/*
 * Presenter for the chat screen. On construction it subscribes to the coordinator's and
 * repository's event streams, moves most of them onto the UI thread, and hands each event to a
 * helper object built with this presenter; only then does it call start. Attaching and detaching a
 * view pushes Started or Stopped states into the connectivity registry. It also turns stored
 * message info into list models, fetches single messages for callers, and checks picked files
 * before opening the attachment screen.
 */
package ru.brirolor.chat.presentation.chat

import android.net.Uri

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import moxy.InjectViewState

import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.interactor.ChatCoordinator
import ru.brirolor.chat.network.ChatConnectivity
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.chat.presentation.base.BasePresenter
import ru.brirolor.chat.presentation.common.DataErrorHandler
import ru.brirolor.extern.R

@InjectViewState
class ChatPresenter(
    val chatCoordinator: ChatCoordinator,
    val dataErrorHandler: DataErrorHandler,
    val chatConnectivity: ChatConnectivity,
    val chatFileProvider: ChatFileProvider
) : BasePresenter<ChatView>() {

    /**
     * Public mutable editing state; nothing in this class writes these fields, so whatever reads
     * them must set them first.
     */
    var message: String? = null
    var modifyMessageId: String? = null
    var modifyMessageOrigin: String? = null

    var modifyMode: ChatModifyMode = ChatModifyMode.None
    /**
     * Only these three MIME types count as images in createChatMessageItem; any other type is
     * shown as a document.
     */
    val supportedImageMimeTypes: Set<ChatMessageFileMime> = setOf(
        ChatMessageFileMime.ImageGif,
        ChatMessageFileMime.ImagePng,
        ChatMessageFileMime.ImageJpeg
    )

    /**
     * Errors after the first one in a five-second window are dropped, not queued. For example,
     * errors at 0 s, 2 s and 6 s deliver only those at 0 s and 6 s. The timer runs on the
     * computation scheduler, and delivery then moves to the UI thread.
     */
    init {
        // Стабилизируем частоту получения ошибок, не чаще одного раза в пять секунд.
        chatCoordinator
            .chatInteractor
            .chatRepository
            .observeErrors()
            .throttleFirst(5, TimeUnit.SECONDS, Schedulers.computation())
            .observeOnUi()
            .subscribe(
                {
                    ChatErrorObserver(this).invoke(it)
                },
                {
                    dataErrorHandler.handle(it)
                }
            ).disposeLater()

        chatCoordinator
            .chatInteractor
            .chatRepository
            .observeTyping()
            .observeOnUi()
            .subscribe(
                {
                    TypingObserver(this).invoke(it)
                },
                {
                    dataErrorHandler.handle(it)
                }
            ).disposeLater()

        // Обязательное начало любых операций в чате.
        chatCoordinator
            .observeStarted()
            .map {
                // The mapping runs before observeOnUi, so it happens on the upstream thread and
                // not on the UI thread.
                StartedChatEntityMapper(this).invoke(it)
            }
            .observeOnUi()
            .subscribe(
                {
                    // These calls undo the loading and disabled state set in onFirstViewAttach;
                    // sending, editing and scrolling stay off until a start event arrives.
                    viewState.setLoading(false)
                    viewState.setSendingAvailable(true)
                    viewState.setModifyActionAvailable(true)
                    viewState.setChatScrollerAvailable(true)
                    StartedSuccessHandler(this).invoke(it)
                },
                {
                    dataErrorHandler.handle(it)
                }
            ).disposeLater()

        chatCoordinator
            .observeMessages()
            .observeOnUi()
            .subscribe(
                {
                    MessageObserver(this).invoke(it)
                },
                {
                    viewState.showMessage(R.string.ru_brirolor_chat_error_service)
                }
            ).disposeLater()

        chatCoordinator
            .chatInteractor
            .chatRepository
            .observeIssueClose()
            .observeOnUi()
            .subscribe(
                {
                },
                {
                    viewState.showMessage(R.string.ru_brirolor_chat_error_service)
                }
            ).disposeLater()

        chatCoordinator
            .chatInteractor
            .chatRepository
            .observeTechnicianConnections()
            .map {
                ConnectionMapper(this).invoke(it)
            }
            .observeOnUi()
            .subscribe(
                {
                    ConnectionObserver(this).invoke(it)
                },
                {
                    viewState.showMessage(R.string.ru_brirolor_chat_error_service)
                }
            ).disposeLater()

        // This stream is not moved to the UI thread; its values are ignored and only its errors
        // are handled.
        chatCoordinator
            .chatSyncInteractor
            .observeSynchronization()
            .subscribe({ }, { dataErrorHandler.handle(it) }).disposeLater()

        // distinctUntilChanged passes only real state changes, so repeats of the same connection
        // state never reach the observer.
        chatCoordinator
            .chatInteractor
            .chatRepository
            .observeConnectionState()
            .distinctUntilChanged()
            .observeOnUi()
            .subscribe(
                {
                    ConnectionStateObserver(this).invoke(it)
                }, {
                    dataErrorHandler.handle(it)
                }
            ).disposeLater()

        chatCoordinator
            .chatInteractor
            .chatRepository
            .observeConnectionOpened()
            .observeOnUi()
            .subscribe(
                {
                    ConnectionOpenedObserver(this).invoke(it)
                    // The resumed-chat message is shown on every opened-connection event, after
                    // the helper has handled it.
                    viewState.showMessage(R.string.ru_brirolor_chat_message_chat_resumed_success)
                }, {
                    dataErrorHandler.handle(it)
                }
            ).disposeLater()

        // Started last: the answer to the start comes through the streams subscribed above.
        chatCoordinator.start()
    }

    /**
     * Each attach emits Started into the registry, so the connection lifecycle follows whether a
     * view is attached; a repeated attach emits it again.
     */
    override fun attachView(view: ChatView?) {
        super.attachView(view)

        chatConnectivity
            .registry
            .onNext(Lifecycle.State.Started)
    }

    /**
     * Each detach emits a graceful stop after the view is released, so the connection is stopped
     * while no view is attached.
     */
    override fun detachView(view: ChatView?) {
        super.detachView(view)

        chatConnectivity
            .registry
            .onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
    }

    /**
     * The controls stay disabled with a loading indicator until the started stream enables them.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setLoading(true)
        viewState.setSendingAvailable(false)
        viewState.setModifyActionAvailable(false)
        viewState.setChatScrollerAvailable(false)
    }

    /**
     * A message with no file becomes a Text model, and one with a file becomes a File model. Null
     * user and reply fields become empty strings, and a message counts as edited whenever
     * messageEdit is non-null.
     */
    fun createChatMessageItem(info: ChatMessageInfo): ChatEntityModel.Message {
        val messageFile = info.messageFile
        return if (messageFile == null) {
            ChatEntityModel.Text(
                id = info.id,
                date = info.date,
                text = info.text,
                user = info.user.orEmpty(),
                repliedUser = info.messageReply?.messageUser.orEmpty(),
                repliedText = info.messageReply?.messageText.orEmpty(),
                isError = info.isError,
                isEdited = info.messageEdit != null,
                isPersonal = info.isPersonal,
                isDelivered = info.isDelivered
            )
        } else {
            // The MIME type picks the file type: a PNG gives Image, while any type outside the
            // supported set gives Document.
            val fileType = messageFile
                .mime
                .takeIf { supportedImageMimeTypes.contains(it) }
                ?.let { ChatFileType.Image } ?: ChatFileType.Document
            // File models are always built with isLoading false; the size goes through format()
            // instead of staying as a raw number.
            ChatEntityModel.File(
                id = info.id,
                date = info.date,
                user = info.user.orEmpty(),
                filePath = info.messageFile.path,
                fileName = info.messageFile.name,
                fileSize = info.messageFile.size.format(),
                fileType = fileType,
                isPersonal = info.isPersonal,
                isLoading = false,
                isDelivered = info.isDelivered
            )
        }
    }

    /**
     * Loads one message by id and runs the callback on the main thread; errors go to the shared
     * handler, and the subscription is registered with disposeLater like the streams above.
     */
    fun processChatMessage(itemId: String, function: (ChatMessageInfo) -> Unit) {
        chatCoordinator
            .getMessage(itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    function(it)
                },
                {
                    dataErrorHandler.handle(it)
                }
            ).disposeLater()
    }

    fun onFileSelectionSucceed(uri: Uri) {
        val chatFileData = chatFileProvider
            .queryChatFileData(uri)
        // A URI whose file data cannot be read produces a pick-error message and goes no further.
        if (chatFileData == null) {
            viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick)
            return
        }

        // A file whose size reaches the limit is refused with a message that includes the
        // formatted limit, and no navigation happens.
        if (chatFileData.sizeBytes > ATTACHMENT_MAX_SIZE.bytes ||
            chatFileData.sizeBytes >= ATTACHMENT_MAX_SIZE.bytes) {
            viewState.showMessage(
                R.string.ru_brirolor_chat_error_file_pick_size_exceed,
                arrayOf(ATTACHMENT_MAX_SIZE.format())
            )
            return
        }
        // The attachment screen gets the URI as a string in Send mode, the current time, the name
        // or an empty string, the MIME type and the raw byte size.
        viewState.navigateScreen(
            screen = ChatScreen.Attachment,
            data = ChatFileContext(
                chatFileAttachmentMode = ChatFileAttachmentMode.Send(
                    attachmentAndroidUri = uri.toString()
                ),
                attachmentDate = Date(),
                attachmentName = chatFileData.name.orEmpty(),
                attachmentMime = chatFileData.mimeType,
                attachmentSizeBytes = chatFileData.sizeBytes
            )
        )
    }

    companion object {
        /**
         * The limit is 50 × 1024 × 1024 = 52,428,800 bytes; a file of exactly that size is already
         * refused.
         */
        val ATTACHMENT_MAX_SIZE = ByteUnit(50L * 1024L * 1024L)
    }
}
