/*
 * Fronts the chat feature. Send, edit, reply and file-upload calls pass straight to
 * ChatInteractor, and start only calls its initChat. Reads go to the interactor's chatRepository.
 * Their results are turned into ChatMessageInfo by small mapper objects wrapping the shared
 * ChatTransformer, with unchecked casts on the mapper output.
 */
package ru.brirolor.chat.interactor

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageInfo

class ChatCoordinator(
    val chatInteractor: ChatInteractor,
    private val chatTransformer: ChatTransformer,
    val chatSyncInteractor: ChatSyncInteractor,
) {

    fun start() {
        chatInteractor.initChat()
    }

    fun sendMessage(text: String): Completable {
        return chatInteractor.sendMessage(text)
    }

    fun editMessage(messageId: String, text: String): Completable =
        chatInteractor.editMessage(messageId, text)

    fun replyMessage(messageId: String, text: String): Completable =
        chatInteractor.replyMessage(messageId, text)

    fun sendFileMessage(path: Uri, name: String, mime: ChatMessageFileMime): Completable =
        chatInteractor.sendFileMessage(path, name, mime)

    /**
     * Reaches past the interactor to its repository, so any file handling comes from that
     * repository alone.
     */
    fun getMessageFile(messageId: String, fileName: String): Single<File> =
        chatInteractor.chatRepository.getMessageFile(messageId, fileName)

    /**
     * True only when the repository's issueId is a non-empty string.
     */
    fun isIssueCreated(): Boolean = chatInteractor.chatRepository.issueId.isNotEmpty()

    /**
     * The history on every (re)start: the started issue's messages, the closed issues' ones and the
     * user's undelivered ones.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeStarted(): Flowable<List<ChatMessageInfo>> =
        chatInteractor.chatRepository.observeStarted()
            .concatMap(chatInteractor::appendChatHistoryMessages)
            .concatMap(chatInteractor::appendChatUndeliveredMessages)
            .map { HistoryMessagesInfoMapper(chatTransformer).invoke(it) as List<ChatMessageInfo> }

    /**
     * doOnNext hands each message to appendTechnicianConnectingMessage for its side effect, then
     * transforms the original message, not anything that call produces.
     */
    fun observeMessages(): Flowable<ChatMessageInfo> =
        chatInteractor.chatRepository.observeMessages()
            .doOnNext(chatInteractor::appendTechnicianConnectingMessage)
            .map { ObservedMessageInfoMapper(chatTransformer).invoke(it) as ChatMessageInfo }

    /**
     * An empty Maybe from the repository stays empty, because map runs only on a found message.
     */
    fun getMessage(messageId: String): Maybe<ChatMessageInfo> =
        chatInteractor.chatRepository.getMessage(messageId)
            .map { StoredMessageInfoMapper(chatTransformer).invoke(it) as ChatMessageInfo }
}
