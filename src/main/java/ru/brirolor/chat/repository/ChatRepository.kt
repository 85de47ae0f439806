package ru.brirolor.chat.repository

import android.app.Application
import android.net.Uri

import com.tinder.scarlet.State
import com.tinder.scarlet.WebSocket

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MultipartBody

import ru.brirolor.chat.entity.ChatConnection
import ru.brirolor.chat.entity.ChatIssueClose
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.entity.ChatTechnicianTyping
import ru.brirolor.chat.network.ChatApi
import ru.brirolor.chat.network.ChatHttpApi
import ru.brirolor.chat.network.model.ApiChatEditMessage
import ru.brirolor.chat.network.model.ApiChatError
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatMessageType
import ru.brirolor.chat.network.model.ApiChatMessageTypeGroup
import ru.brirolor.chat.network.model.ApiChatNewMessage
import ru.brirolor.chat.network.model.ApiChatReplyMessage

/**
 * Holds the chat socket and HTTP clients, local storage and the Application, whose content
 * resolver reads files for upload.
 */
class ChatRepository(
    val chatApi: ChatApi,
    val chatHttpApi: ChatHttpApi,
    val chatStorage: ChatStorage,
    val context: Application,
) {

    // направлять свои сообщения в общий поток сообщений
    val messageSubject = PublishProcessor.create<ChatMessage>()
    // потоки технического специалиста: входит в чат, выходит из чата
    val technicianConnectionSubject = PublishProcessor.create<ChatTechnicianConnection>()

    fun getMessage(messageId: String): Maybe<ChatMessage> {
        // Subscribes on the IO scheduler, so the database lookup is not done on the caller's
        // thread.
        return chatStorage.chatDatabase.messages.getMessage(messageId).subscribeOn(Schedulers.io())
    }

    val issueId: String get() {
        // Null and the all-zero id both come back as an empty string, so callers have one empty
        // value to check.
        return chatStorage.lastIssueId.let {
            when (it) {
                "00000000-0000-0000-0000-000000000000" -> ""
                null -> ""
                else -> it
            }
        }
    }

    fun getUserId(): String {
        return chatStorage.chatContextProvider.getUserId()
    }

    // включает листенер для того чтобы различать приходящие события
    // и отдавать нужную дату по конкретному событию
    fun <T : Any> observeEvents(
        type: ApiChatEventType,
        observer: ChatApi.() -> Flowable<ApiChatEvent<T>>
    ): Flowable<T> {
        // Events of any other type are dropped; only the data of matching events is emitted. The
        // socket's events are hot: subscribed at once, the answer to a request sent next is not missed.
        return chatApi.observer()
            .filter { eventType -> eventType.type == type }
            .map { eventData -> eventData.data }
    }

    // новые сообщения, отфильтрованные по группе типов
    // после всех фильтраций отдается объект сообщения
    fun observeNewMessages(
        type: ApiChatMessageTypeGroup,
        observer: ChatApi.() -> Flowable<ApiChatEvent<ApiChatMessageObject>>
    ): Flowable<ApiChatMessageObject> {
        val targetTypes = ApiChatMessageType.getGroupTypes(type)
        // Thanks to &&, data is cast to ApiChatMessageObject only after the NewMessage check; a
        // NewMessage event carrying other data throws ClassCastException and ends the stream.
        return chatApi.observer()
            .filter { eventType ->
                eventType.type == ApiChatEventType.NewMessage
                        && targetTypes.contains((eventType.data as ApiChatMessageObject).message.messageType)
            }.map { eventData -> eventData.data as ApiChatMessageObject }
            .subscribeOn(Schedulers.io())
    }

    fun sendEditedMessage(
        messageId: String,
        messageText: String,
        editedMessageId: String,
    ) {
        // ApiChatEditMessage takes text first, then messageId, then editedMessageId, unlike the
        // parameter order here; keep both in step when changing either.
        val event = ApiChatEvent(
            ApiChatEventType.EditMessage,
            ApiChatEditMessage(
                messageText,
                messageId,
                editedMessageId,
            )
        )
        chatApi.send(event)
    }

    fun sendRepliedMessage(
        messageId: String,
        messageText: String,
        replyMessageId: String,
    ) {
        // Same argument order as the edit event: text, messageId, then replyMessageId.
        val event = ApiChatEvent(
            ApiChatEventType.ReplyToMessage,
            ApiChatReplyMessage(
                messageText,
                messageId,
                replyMessageId
            )
        )
        chatApi.send(event)
    }

    fun observeStarted(): Flowable<ChatStarted> =
        observeEvents(ApiChatEventType.ChatStarted) { observeStarted() }
            .concatMapSingle(chatStorage::storeStarted)

    fun observeMessages(): Flowable<ChatMessage> =
        observeNewMessages(ApiChatMessageTypeGroup.Message) { observeMessages() }
            .concatMapSingle(chatStorage::storeMessage)
            .mergeWith(messageSubject)

    fun observeTechnicianConnections(): Flowable<ChatTechnicianConnection> =
        observeNewMessages(ApiChatMessageTypeGroup.TechnicianConnection) { observeTechnicianConnections() }
            .map(chatStorage::storeConnection)
            .mergeWith(technicianConnectionSubject)

    fun observeIssueClose(): Flowable<ChatIssueClose> =
        observeNewMessages(ApiChatMessageTypeGroup.IssueClose) { observeIssueClose() }
            .map(chatStorage::storeIssueClose)

    fun observeTyping(): Flowable<ChatTechnicianTyping> =
        observeEvents(ApiChatEventType.TechnicianTyping) { observeTyping() }
            .map(chatStorage::storeTyping)

    fun observeErrors(): Flowable<ApiChatError> =
        observeEvents(ApiChatEventType.Error) { observeErrors() }

    fun observeConnectionState(): Flowable<ChatConnection> =
        chatApi.observeConnection()
            .filter { it !is WebSocket.Event.OnMessageReceived }
            .map { ChatRepositoryConnectionStateFunction(chatStorage).invoke(it) }

    /**
     * The connection is open for the chat once Scarlet's state is Connected: the socket's opened
     * event comes before that state, and a start request sent in between is dropped.
     */
    fun observeConnectionOpened(): Flowable<ChatConnection> =
        chatApi.observeState()
            .filter { it is State.Connected }
            .map { ChatRepositoryConnectionOpenedMapper().invoke(it) }

    /**
     * The stored messages of an issue; when none are stored, the issue's history is fetched and
     * stored first.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMessages(issueId: String): Single<List<ChatMessage>> =
        chatStorage.chatDatabase.messages.getDeliveredMessages(issueId)
            .flatMap { ChatRepositoryGetMessagesFunction(this, issueId).invoke(it) as Single<List<ChatMessage>> }
            .subscribeOn(Schedulers.io())

    fun getUndeliveredMessages(userId: String): Single<List<ChatMessage>> =
        chatStorage.chatDatabase.messages.getUndeliveredMessages(userId)

    /** A message the synchronization no longer resends goes to the message stream as it is. */
    fun receiveMessage(message: ChatMessage) {
        messageSubject.onNext(message)
    }

    fun sendMessage(messageId: String, messageText: String) {
        chatApi.send(ApiChatEvent(ApiChatEventType.SendMessage, ApiChatNewMessage(messageText, messageId)))
    }

    fun sendFileMessage(
        issueId: String,
        newMessageId: String,
        path: Uri,
        name: String,
        mime: ChatMessageFileMime,
    ): Completable =
        Single.fromCallable(FilePartCallable(mime, this, path, newMessageId, name))
            .flatMapCompletable { ChatRepositorySendFileMessageFunction(this, issueId, newMessageId).invoke(it) as Completable }

    @Suppress("UNCHECKED_CAST")
    fun getMessageFile(messageId: String, fileName: String): Single<File> =
        chatHttpApi.getMessageFile(messageId)
            .flatMap { ChatRepositoryGetMessageFileFunction(this, messageId, fileName).invoke(it) as Single<File> }

    companion object {
        // имена файлов, которые отправляются как есть; остальные заменяются на id сообщения
        val AVAILABLE_FILE_PATTERN = "[0-9a-z _.-]+".toRegex(RegexOption.IGNORE_CASE)
    }

}
