/*
 * Converts server chat records into ChatUser and ChatMessage entities. mapChatMessages is the
 * batch path. It keeps only message-group records and folds each original's newest edit into it.
 * It maps the result once without lookups to build an index, adds the given file messages, then
 * maps again using users and that index. mapChatMessage resolves edits, files and replies only
 * against the maps it receives, and stamps each result with the provider's nanoTime. mapChatUser
 * accepts only technician-connected records.
 */
package ru.brirolor.chat.network.mapper

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageEdit
import ru.brirolor.chat.entity.ChatMessageFile
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageReply
import ru.brirolor.chat.entity.ChatUser
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.extensions.getFileExtension
import ru.brirolor.chat.interactor.ChatDateProvider
import ru.brirolor.chat.network.model.ApiChatMessage
import ru.brirolor.chat.network.model.ApiChatMessageType
import ru.brirolor.chat.network.model.ApiChatMessageTypeGroup

class ChatMapper(val chatDateProvider: ChatDateProvider) {

    /**
     * Создает [ChatUser] из входящего [ApiChatMessage].
     */
    fun mapChatUser(source: ApiChatMessage): ChatUser {
        // Any other type throws IllegalStateException; missing content yields an empty id and
        // name.
        check(source.messageType == ApiChatMessageType.TechnicianConnected) { "Wrong message type to create user: ${source.messageType}" }
        return ChatUser(
            id = source.content?.id ?: "",
            name = source.content?.name ?: ""
        )
    }

    /**
     * Создает [ChatMessage] из входящего [ApiChatMessage].
     *
     * @param message входящее сообщение
     * @param userId идентификатор клиента, используемый для определения
     * принадлежности сообщения пользователю
     * @param usersMap карта возможных участников чата по идентификаторам
     * @param messagesMap карта известных сообщений по идентификаторам
     */
    fun mapChatMessage(
        message: ApiChatMessage,
        userId: String,
        usersMap: Map<String, ChatUser>,
        messagesMap: Map<String, ChatMessage>
    ): ChatMessage {
        // Connection events and other non-message types throw here.
        check(message.messageType?.group == ApiChatMessageTypeGroup.Message) { "Wrong message type to create message: ${message.messageType}" }

        // For an edit record, this is the already mapped original it targets, if known; its date
        // is reused.
        val filledContent = message.content?.editMessageId?.let { id -> messagesMap[id] }
        // An edit carries the id of the message it edits, not its own record id.
        val editId = message.content?.editMessageId ?: message.id
        val date = filledContent?.date ?: message.creationDate
        // Edited text takes priority over the original content; the result is empty when both are
        // null.
        val text = (message.content?.newContent ?: message.content?.content) ?: ""
        // An author absent from usersMap gets an empty name, which is always the case in the first
        // pass of mapChatMessages.
        val author = usersMap[message.authorId]?.name ?: ""
        val authorId = message.authorId ?: ""
        val chatId = message.issueId ?: ""
        // A message is own only when the author equals userId and the type is one of the four
        // user-side types; a technician type from the same id is never own.
        val isOwn = message.authorId == userId &&
                (message.messageType == ApiChatMessageType.UserMessage ||
                        message.messageType == ApiChatMessageType.UserFile ||
                        message.messageType == ApiChatMessageType.UserEditedMessage ||
                        message.messageType == ApiChatMessageType.UserRepliedMessage)

        // File metadata already known under this id takes priority over the server's name and
        // type, and the path comes only from there.
        val file = message.content?.let { content ->
            val filled = messagesMap[message.id]
            // Records whose file link is null or empty get no file.
            if (content.fileLink.isNullOrEmpty()) return@let null
            // Size defaults to 0 bytes. Without known metadata, the link's extension, with any
            // leading dot stripped and lowercased, selects the first mime that lists it, falling
            // back to ApplicationBinary.
            ChatMessageFile(
                path = filled?.messageFile?.path,
                name = filled?.messageFile?.name ?: content.fileName ?: "",
                size = ByteUnit(content.fileSize ?: 0),
                mime = filled?.messageFile?.mime ?: content.fileLink
                    .getFileExtension()
                    .trimStart('.')
                    .lowercase()
                    .let { extension ->
                        ChatMessageFileMime.values()
                            .firstOrNull { it.extensions.contains(extension) }
                            ?: ChatMessageFileMime.ApplicationBinary
                    }
            )
        }

        // Only records with an editMessageId carry an edit linking this record's id to the edited
        // one.
        val edit = message.content?.let { content ->
            return@let if (content.editMessageId == null) {
                null
            } else ChatMessageEdit(
                newMessageId = message.id,
                editedMessageId = content.editMessageId,
                messageText = content.newContent ?: ""
            )
        }

        // The reply's author and text come from messagesMap; an unknown target yields empty
        // strings.
        val reply = message.content?.let { content ->
            return@let if (content.repliedToId == null) {
                null
            } else ChatMessageReply(
                messageId = content.repliedToId,
                messageUser = messagesMap[content.repliedToId]?.user ?: "",
                messageText = messagesMap[content.repliedToId]?.text ?: ""
            )
        }

        // Every mapped message is marked delivered. The last two positional arguments are the
        // provider's nanoTime and 0L.
        return ChatMessage(
            id = editId,
            date = date,
            user = author,
            text = text,
            userId = authorId,
            issueId = chatId,
            isPersonal = isOwn,
            isDelivered = true,
            messageFile = file,
            messageEdit = edit,
            messageReply = reply,
            chatDateProvider.nanoTime(),
            0L
        )
    }

    /**
     * Создает список [ChatMessage] из ответа сервера.
     *
     * @param source ответ сервера
     * @param userId идентификатор клиента, используемый для определения
     * принадлежности сообщения пользователю
     * @param fileMessages список сообщений с файлами
     */
    fun mapChatMessages(
        userId: String,
        source: List<ApiChatMessage>,
        fileMessages: List<ChatMessage>
    ): List<ChatMessage> {
        // Splits message-group records into edits (key true) and all others (key false).
        val messages = source
            .filter { it.messageType?.group == ApiChatMessageTypeGroup.Message }
            .groupBy { it.messageType == ApiChatMessageType.UserEditedMessage || it.messageType == ApiChatMessageType.TechnicianEditedMessage }

        val onlyMessages = messages[false] ?: emptyList()
        // Ascending date order matters because associateBy below keeps the last entry per key.
        val onlyEdits = messages[true]?.sortedBy { it.creationDate } ?: emptyList()
        // Последняя по дате правка для каждого редактируемого сообщения
        val onlyLastEdit = onlyEdits
            .associateBy { it.content?.editMessageId }

        // Keyed by id, so duplicate ids collapse into one entry that keeps its first position.
        val helped = onlyMessages
            .associate {
                // Edits whose target is not among this batch's originals are dropped.
                val lastEditValue: ApiChatMessage? = onlyLastEdit[it.id]

                val newContent = if (lastEditValue == null) {
                    it
                } else {
                    // For example, original m1 with edits at t1 and t2 takes the t2 text and
                    // editMessageId m1. The merged record keeps id m1, and its edit links m1 to
                    // m1.
                    val newContent =
                        it.content?.copy(
                            newContent = lastEditValue.content?.newContent,
                            content = lastEditValue.content?.newContent,
                            editMessageId = lastEditValue.content?.editMessageId
                        )
                    it.copy(content = newContent)
                }

                return@associate it.id to newContent
            }

        // Holds originals with edits merged in; the edit records themselves are excluded.
        val prepared = helped.values.toList()
        // Built from every technician-connected record in the source; a later connect with the
        // same id overwrites an earlier one.
        val usersMap = mapChatUsers(source).associateBy { it.id }
        // The first pass runs without users or known messages and serves only as a lookup for file
        // metadata and reply targets. fileMessages come last, so they win on id clashes.
        val filesMap = prepared
            .asSequence()
            .map {
                mapChatMessage(
                    it,
                    userId,
                    emptyMap(),
                    emptyMap()
                )
            }
            .plus(fileMessages.asSequence())
            .associateBy { it.id }

        // The second pass resolves authors, replies and files against those maps, preserving the
        // order in which ids first appeared.
        return prepared.map {
            mapChatMessage(
                it,
                userId,
                usersMap,
                filesMap
            )
        }
    }

    /**
     * The technician still connected at the end of the history: the user of the last technician
     * connection message when that one is a connect, otherwise null.
     */
    fun findChatStartedLastConnectedTechnician(source: List<ApiChatMessage>): ChatUser? = source
        .lastOrNull { it.messageType?.group == ApiChatMessageTypeGroup.TechnicianConnection }
        ?.takeIf { it.messageType == ApiChatMessageType.TechnicianConnected }
        ?.let(::mapChatUser)

    /**
     * Создает список [ChatUser] из ответа сервера.
     */
    fun mapChatUsers(source: List<ApiChatMessage>): List<ChatUser> = source
        .asSequence()
        .filter { it.messageType == ApiChatMessageType.TechnicianConnected }
        .map(::mapChatUser)
        .toList()
}
