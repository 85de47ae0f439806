/*
 * Turns chat events from the server and locally composed messages into chat entities, saves them
 * through the chat database and attachment storage, and keeps two in-memory values: the last issue
 * id and the last connected technician. Database reads feed mapping steps, and the results are
 * written either in doOnSuccess or inside the mapping, so a failed read or mapping writes nothing.
 * storeStarted sets both values, storeMessage and storeConnection update them, and storeIssueClose
 * and storeTyping read them. The order in which events are stored therefore decides what typing
 * and close handling see.
 */
package ru.brirolor.chat.repository

import android.net.Uri
import com.tinder.scarlet.WebSocket
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.entity.ChatConnection
import ru.brirolor.chat.entity.ChatIssueClose
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageEdit
import ru.brirolor.chat.entity.ChatMessageFile
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageReply
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.entity.ChatTechnicianTyping
import ru.brirolor.chat.entity.ChatUser
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.network.mapper.ChatMapper
import ru.brirolor.chat.network.model.ApiChatMessage
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatMessageType
import ru.brirolor.chat.network.model.ApiChatStarted
import ru.brirolor.chat.network.model.ApiChatTechnicianTyping

/** Database-backed storage for chat entities such as users, messages, etc. */
class ChatStorage(
    val chatMapper: ChatMapper,
    val chatDatabase: ChatDatabase,
    val chatFileDatabase: ChatFileDatabase,
    val chatContextProvider: ChatContextProvider
) {

    /**
     * Set by storeStarted and by a TechnicianConnected event, and cleared by any other technician
     * connection event. When it is null, readers fall back to an empty name.
     */
    var lastConnectedTechnician: ChatUser? = null

    /**
     * Set from the started event and from each incoming message. It is cleared only when a close
     * event names this same issue.
     */
    var lastIssueId: String? = null

    fun storeStarted(source: ApiChatStarted): Single<ChatStarted> =
        chatDatabase.messages.getMessages()
            .map { messages: List<ChatMessage> ->
                val userId = chatContextProvider.getUserId()
                // The mapper gets the current user id, the server's messages and the messages
                // already in the database, so the mapping can take local entries into account.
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
                // The fields are updated and the users and messages written only after mapping
                // succeeds, so an error leaves both the state and the database unchanged.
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
                // Users and messages are passed as maps keyed by id. With associateBy, a duplicate
                // id keeps the last element in the list.
                chatMapper.mapChatMessage(
                    source.message,
                    userId,
                    users.associateBy { it.id },
                    messages.associateBy { it.id }
                )
            }
            .doOnSuccess { message ->
                lastIssueId = message.issueId
                // Only the message is written here; users seen in this event are not saved.
                chatDatabase.messages.writeMessage(message)
            }

    fun storeMessages(source: List<ApiChatMessage>): Single<List<ChatMessage>> =
        Single.fromCallable {
            val userId = chatContextProvider.getUserId()
            val users = chatMapper.mapChatUsers(source)
            chatDatabase.users.writeUsers(users)
            // Unlike storeStarted, no stored messages are passed to the mapper, so this mapping
            // sees only the given list. Users are written before their messages.
            val messages = chatMapper.mapChatMessages(userId, source, emptyList())
            chatDatabase.messages.writeMessages(messages)
            messages
        }

    fun deleteMessage(messageId: String): Completable =
        Completable.fromCallable {
            // Completable.fromCallable ignores the returned value and only signals completion or
            // the thrown error.
            chatDatabase.messages.deleteMessage(messageId)
        }

    fun storeNewMessage(
        userId: String,
        issueId: String,
        messageId: String,
        messageText: String
    ): Single<ChatMessage> =
        Single.fromCallable {
            // This builds a locally authored message with no file, edit or reply. Both time values
            // come from System.nanoTime(), which is monotonic rather than wall-clock time, so they
            // are only comparable within one process run.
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
                // The reply keeps the user and text of the replied-to message as they are now. If
                // that message is not stored, the Maybe is empty and toSingle() fails with
                // NoSuchElementException, so nothing is written.
                val message = ChatMessage(
                    messageId, Date(), "", messageText, userId, issueId, true, false,
                    null, null, reply, System.nanoTime(), System.nanoTime()
                )
                chatDatabase.messages.writeMessage(message)
                message
            }
            .toSingle()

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
            // The entry keeps the edited message's id and original date, so it takes that
            // message's place. The new message id is kept only inside the ChatMessageEdit.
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
                val message = retryMessage.copy(deliverAttemptTime = System.nanoTime())
                chatDatabase.messages.writeMessage(message)
                message
            }
            .toSingle()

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
            // The target file is named after the new message id, so the attachment stays tied to
            // its message.
            val file = chatFileDatabase.createTargetFile(newMessageId, name)
            // copyTo returns the number of bytes copied, and both use blocks close their streams
            // even if the copy throws. If the resolver returns null, nothing is copied and the
            // message is still stored with size 0.
            val size = stream?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            } ?: 0L
            // For example, a 2048-byte copy gives ByteUnit(2048).
            val messageFile = ChatMessageFile(file.toURI(), name, ByteUnit(size), mime)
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
                    // This keeps the existing name, size and mime and replaces only the location.
                    // A message without a file gets null here, so the copy below stores it with no
                    // file.
                    ChatMessageFile(messageFile.toURI(), it.name, it.size, it.mime)
                }
                // The written message is discarded. The flatMap below emits the given file once
                // the write succeeds, and the chain fails if the message is missing.
                chatDatabase.messages.writeMessage(message.copy(messageFile = file))
            }
            .toSingle()
            .flatMap { Single.just(messageFile) }

    /** Writes a downloaded file into the attachment cache and points the message at it. */
    fun storeFile(messageId: String, fileName: String, bytes: ByteArray): Single<File> =
        Single.fromCallable {
            // writeBytes replaces any existing content. The file is then passed to the other
            // storeFile so the message points at it.
            chatFileDatabase.createTargetFile(messageId, fileName).also { it.writeBytes(bytes) }
        }
            .flatMap { storeFile(messageId, it) }

    /**
     * This is a pure mapping with no storage. Any event other than opened, closing or failed,
     * including a closed event or an incoming message, becomes Closed.
     */
    fun storeConnection(source: WebSocket.Event): ChatConnection =
        when (source) {
            is WebSocket.Event.OnConnectionOpened<*> -> ChatConnection.Opened
            is WebSocket.Event.OnConnectionClosing -> ChatConnection.Closing
            is WebSocket.Event.OnConnectionFailed -> ChatConnection.Failed(source.throwable)
            else -> ChatConnection.Closed
        }

    /**
     * A connected technician is kept as a chat user and as the last connected one; a disconnect
     * forgets the last connected one.
     */
    fun storeConnection(source: ApiChatMessageObject): ChatTechnicianConnection =
        if (source.message.messageType == ApiChatMessageType.TechnicianConnected) {
            val user = chatMapper.mapChatUser(source.message)
            chatDatabase.users.writeUser(user)
            lastConnectedTechnician = user
            ChatTechnicianConnection(isConnected = true, isConnecting = false, technicianName = user.name)
        } else {
            // The name is read before the field is cleared, so the disconnect result can still say
            // who left. This branch handles every type other than TechnicianConnected.
            val name = lastConnectedTechnician?.name.orEmpty()
            lastConnectedTechnician = null
            ChatTechnicianConnection(isConnected = false, isConnecting = false, technicianName = name)
        }

    fun storeIssueClose(source: ApiChatMessageObject): ChatIssueClose {
        // A closed issue takes no more messages: the next message opens a new one
        if (source.message.issueId == lastIssueId) {
            // A close for any other issue leaves the current id untouched.
            lastIssueId = null
        }
        return ChatIssueClose(source.message.issueId)
    }

    /**
     * The name is empty if no technician has connected since start, or if the last one
     * disconnected.
     */
    fun storeTyping(source: ApiChatTechnicianTyping): ChatTechnicianTyping =
        ChatTechnicianTyping(source.isTyping(), lastConnectedTechnician?.name.orEmpty())
}
