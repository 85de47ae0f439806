package ru.brirolor.chat.repository

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageEdit
import ru.brirolor.chat.entity.ChatMessageFile
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageReply
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.entity.ChatUser
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.network.mapper.ChatMapper
import ru.brirolor.chat.network.model.ApiChatMessage
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatStarted

/** Database-backed storage for chat entities such as users, messages, etc. */
internal class ChatStorage(
    val chatMapper: ChatMapper,
    val chatDatabase: ChatDatabase,
    val chatFileDatabase: ChatFileDatabase,
    val chatContextProvider: ChatContextProvider
) {

    /**
     * This is held only in memory. storeStarted sets it, and it is lost with this instance.
     */
    var lastConnectedTechnician: ChatUser? = null

    /**
     * This is held only in memory. storeStarted and storeMessage overwrite it on each success.
     */
    var lastIssueId: String? = null

    fun storeStarted(source: ApiChatStarted): Single<ChatStarted> =
        chatDatabase.messages.getMessages()
            .map { messages: List<ChatMessage> ->
                val userId = chatContextProvider.getUserId()
                // Stored messages are passed to the mapper alongside the fresh ones from the
                // server.
                ChatStarted(
                    source.issueId,
                    chatMapper.mapChatUsers(source.messages),
                    chatMapper.mapChatMessages(userId, source.messages, messages),
                    source.closedIssues,
                    chatMapper.findChatStartedLastConnectedTechnician(source.messages)
                )
            }
            .doOnSuccess { started ->
                lastIssueId = started.issueId
                lastConnectedTechnician = started.currentTechnician
                chatDatabase.users.writeUsers(started.users)
                chatDatabase.messages.writeMessages(started.messages)
            }

    fun storeMessage(source: ApiChatMessageObject): Single<ChatMessage> =
        chatDatabase.messages.getMessages()
            .flatMap { messages: List<ChatMessage> ->
                chatDatabase.users.getUsers().map { users: List<ChatUser> -> Pair(messages, users) }
            }
            .map { (messages, users) ->
                val userId = chatContextProvider.getUserId()
                // associateBy keeps the last entry when ids repeat.
                chatMapper.mapChatMessage(
                    source.message,
                    userId,
                    users.associateBy { it.id },
                    messages.associateBy { it.id }
                )
            }
            .doOnSuccess { message ->
                lastIssueId = message.issueId
                chatDatabase.messages.writeMessage(message)
            }

    fun storeMessages(source: List<ApiChatMessage>): Single<List<ChatMessage>> =
        Single.fromCallable {
            val userId = chatContextProvider.getUserId()
            val users = chatMapper.mapChatUsers(source)
            // Users are written before their messages.
            chatDatabase.users.writeUsers(users)
            // An empty list is passed here, so this mapping never consults messages already in the
            // database, unlike storeStarted.
            val messages = chatMapper.mapChatMessages(userId, source, emptyList())
            chatDatabase.messages.writeMessages(messages)
            messages
        }

    fun deleteMessage(messageId: String): Completable =
        Completable.fromCallable {
            // Nothing is deleted until the Completable is subscribed.
            chatDatabase.messages.deleteMessage(messageId)
        }

    fun storeNewMessage(
        userId: String,
        issueId: String,
        messageId: String,
        messageText: String
    ): Single<ChatMessage> =
        Single.fromCallable {
            // The nanoTime values are monotonic, not wall-clock, so they only order records made
            // in the same process run. The two calls can return different values.
            val message = ChatMessage(
                messageId, Date(), "", messageText, userId, issueId, true, false,
                null, null, null, System.nanoTime(), System.nanoTime()
            )
            chatDatabase.messages.writeMessage(message)
            message
        }

    fun storeReplyMessage(
        userId: String,
        issueId: String,
        messageId: String,
        messageText: String,
        replyMessageId: String
    ): Single<ChatMessage> =
        chatDatabase.messages.getMessage(replyMessageId)
            .map { replyMessage: ChatMessage ->
                val reply = ChatMessageReply(replyMessageId, replyMessage.user, replyMessage.text)
                val message = ChatMessage(
                    messageId, Date(), "", messageText, userId, issueId, true, false,
                    null, null, reply, System.nanoTime(), System.nanoTime()
                )
                chatDatabase.messages.writeMessage(message)
                message
            }

    fun storeEditMessage(
        userId: String,
        issueId: String,
        newMessageId: String,
        editedMessageId: String,
        editedMessageDate: Date,
        messageText: String
    ): Single<ChatMessage> =
        Single.fromCallable {
            val edit = ChatMessageEdit(newMessageId, editedMessageId, messageText)
            // The message keeps the edited message's id and date. newMessageId travels only inside
            // ChatMessageEdit.
            val message = ChatMessage(
                editedMessageId, editedMessageDate, "", messageText, userId, issueId, true, false,
                null, edit, null, System.nanoTime(), System.nanoTime()
            )
            chatDatabase.messages.writeMessage(message)
            message
        }

    fun storeRetryMessage(messageId: String): Single<ChatMessage> =
        chatDatabase.messages.getMessage(messageId)
            .map { retryMessage: ChatMessage ->
                val message = retryMessage.copy(updatedAt = System.nanoTime())
                chatDatabase.messages.writeMessage(message)
                message
            }

    fun storeFileMessage(
        userId: String,
        issueId: String,
        newMessageId: String,
        name: String,
        path: Uri,
        mime: ChatMessageFileMime
    ): Single<ChatMessage> =
        Single.fromCallable {
            // Copy the picked content into the chat's own file storage
            val stream = chatFileDatabase.context.contentResolver.openInputStream(path)
            val file = chatFileDatabase.createTargetFile(newMessageId, name)
            // openInputStream may return null. The target file is still created and the message is
            // still written, so the attachment can point at an empty file.
            stream?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            // The size is stored as zero here; the number of bytes copied is not measured.
            val messageFile = ChatMessageFile(file.toURI(), name, ByteUnit(0L), mime)
            val message = ChatMessage(
                newMessageId, Date(), "", "", userId, issueId, true, false,
                messageFile, null, null, System.nanoTime(), System.nanoTime()
            )
            chatDatabase.messages.writeMessage(message)
            message
        }

    fun storeFile(messageId: String, messageFile: File): Single<File> =
        chatDatabase.messages.getMessage(messageId)
            .map { message: ChatMessage ->
                val file = message.messageFile?.let {
                    // If the stored message has no attachment, this stays null and the message is
                    // rewritten unchanged. The name, size and mime stay the same; only the
                    // location moves.
                    ChatMessageFile(messageFile.toURI(), it.name, it.size, it.mime)
                }
                chatDatabase.messages.writeMessage(message.copy(messageFile = file))
            }
            .flatMap { Single.just(messageFile) }
}
