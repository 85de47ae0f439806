package ru.brirolor.chat.repository

import android.app.Application

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.network.ChatApi
import ru.brirolor.chat.network.ChatHttpApi
import ru.brirolor.chat.network.model.ApiChatEditMessage
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatMessageType
import ru.brirolor.chat.network.model.ApiChatMessageTypeGroup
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

    fun getIssueId(): String {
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
        // Events of any other type are dropped; only the data of matching events is emitted, and
        // subscription happens on the IO scheduler.
        return chatApi.observer()
            .filter { eventType -> eventType.type == type }
            .map { eventData -> eventData.data }
            .subscribeOn(Schedulers.io())
    }

    // новые сообщения, отфильтрованные по группе типов
    // после всех фильтраций отдается объект сообщения
    fun observeNewMessages(
        type: ApiChatMessageTypeGroup,
        observer: ChatApi.() -> Flowable<ApiChatEvent<*>>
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

    companion object {
        // имена файлов, которые отправляются как есть; остальные заменяются на id сообщения
        val AVAILABLE_FILE_PATTERN = "[0-9a-z -_.]+".toRegex(RegexOption.IGNORE_CASE)
    }

}
