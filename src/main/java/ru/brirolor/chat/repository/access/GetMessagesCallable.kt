/*
 * Turns every row of the ChatMessage table into ChatMessage objects, for
 * ChatMessageDao_Impl.getMessages. The DAO passes a query with no arguments and wraps this
 * callable in an Rx Single that runs call on each subscription. call finds the column positions by
 * name, reads the cursor once, and rebuilds the file, edit and reply parts only when their columns
 * are not all NULL. The cursor is closed on every exit, while the query object lives until the
 * callable is garbage-collected.
 */
package ru.brirolor.chat.repository.access

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.net.URI
import java.util.Date
import java.util.concurrent.Callable
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageEdit
import ru.brirolor.chat.entity.ChatMessageFile
import ru.brirolor.chat.entity.ChatMessageReply
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.repository.ChatConverter

/**
 * Keeps the DAO for its database and owns statement, which must stay usable for as long as the
 * Single can be subscribed.
 */
class GetMessagesCallable(val dao: ChatMessageDao_Impl, val statement: RoomSQLiteQuery) : Callable<List<ChatMessage>> {

    /**
     * Returns a list, possibly empty, in whatever order SQLite yields the rows, since the query
     * has no ORDER BY.
     */
    @Throws(Exception::class)
    override fun call(): List<ChatMessage> {
        // The query runs here, when the Single is subscribed and not when the DAO builds it.
        val cursor = query(dao.__db, statement, false)
        return try {
            // Positions come from column names, not from SELECT * order; if a column is missing,
            // getColumnIndexOrThrow fails before any message is built.
            val indexId = getColumnIndexOrThrow(cursor, "id")
            val indexDate = getColumnIndexOrThrow(cursor, "date")
            val indexUser = getColumnIndexOrThrow(cursor, "user")
            val indexText = getColumnIndexOrThrow(cursor, "text")
            val indexUserId = getColumnIndexOrThrow(cursor, "user_id")
            val indexIsPersonal = getColumnIndexOrThrow(cursor, "is_personal")
            val indexIsDelivered = getColumnIndexOrThrow(cursor, "is_delivered")
            val indexCreationTime = getColumnIndexOrThrow(cursor, "creation_time")
            val indexDeliverAttemptTime = getColumnIndexOrThrow(cursor, "deliver_attempt_time")
            val indexMessageFilePath = getColumnIndexOrThrow(cursor, "file_path")
            val indexMessageFileName = getColumnIndexOrThrow(cursor, "file_name")
            val indexMessageFileSize = getColumnIndexOrThrow(cursor, "file_size")
            val indexMessageFileMime = getColumnIndexOrThrow(cursor, "file_mime")
            val indexMessageNewMessageId = getColumnIndexOrThrow(cursor, "edit_new_message_id")
            val indexMessageEditedMessageId = getColumnIndexOrThrow(cursor, "edit_edited_message_id")
            val indexMessageEditMessageText = getColumnIndexOrThrow(cursor, "edit_message_text")
            val indexMessageReplyMessageId = getColumnIndexOrThrow(cursor, "reply_message_id")
            val indexMessageReplyMessageUser = getColumnIndexOrThrow(cursor, "reply_message_user")
            val indexMessageReplyMessageText = getColumnIndexOrThrow(cursor, "reply_message_text")
            val indexIssueId = getColumnIndexOrThrow(cursor, "issue_id")

            // The row count only sets the starting size; an empty table gives an empty list, which
            // the Single emits as a normal success.
            val result = ArrayList<ChatMessage>(cursor.count)
            // moveToNext moves from before the first row, so every row, including the first, is
            // read inside the loop.
            while (cursor.moveToNext()) {
                // Text columns that hold NULL are read as "", so the resulting ChatMessage never
                // carries null for these fields.
                val id = if (cursor.isNull(indexId)) "" else cursor.getString(indexId)
                // Epoch milliseconds, as the insertion adapter writes them.
                val date = Date(cursor.getLong(indexDate))
                val user = if (cursor.isNull(indexUser)) "" else cursor.getString(indexUser)
                val text = if (cursor.isNull(indexText)) "" else cursor.getString(indexText)
                val userId = if (cursor.isNull(indexUserId)) "" else cursor.getString(indexUserId)
                val issueId = if (cursor.isNull(indexIssueId)) "" else cursor.getString(indexIssueId)
                // The adapter stores 1 or 0; this test also reads any other non-zero value as
                // true.
                val isPersonal = cursor.getInt(indexIsPersonal) != 0
                val isDelivered = cursor.getInt(indexIsDelivered) != 0
                val creationTime = cursor.getLong(indexCreationTime)
                val deliverAttemptTime = cursor.getLong(indexDeliverAttemptTime)

                // A message without a file has NULL in all four file columns, and only that case
                // gives null here. One non-NULL column among them still builds a file.
                val messageFile = if (
                        cursor.isNull(indexMessageFilePath) &&
                        cursor.isNull(indexMessageFileName) &&
                        cursor.isNull(indexMessageFileSize) &&
                        cursor.isNull(indexMessageFileMime)
                ) {
                    null
                } else {
                    // A NULL path gives a null path. Any other value is parsed by URI.create, and
                    // a malformed value throws IllegalArgumentException, which fails the whole
                    // read. A NULL name becomes "", and a NULL mime reaches ChatConverter as "".
                    ChatMessageFile(
                            path = if (cursor.isNull(indexMessageFilePath)) null else URI.create(cursor.getString(indexMessageFilePath)),
                            name = if (cursor.isNull(indexMessageFileName)) "" else cursor.getString(indexMessageFileName),
                            size = ByteUnit(cursor.getLong(indexMessageFileSize)),
                            mime = ChatConverter.toChatMessageFileMime(if (cursor.isNull(indexMessageFileMime)) "" else cursor.getString(indexMessageFileMime)),
                    )
                }

                // The edit is built as soon as one of its three columns is non-NULL, and its
                // missing fields become "".
                val messageEdit = if (
                        cursor.isNull(indexMessageNewMessageId) &&
                        cursor.isNull(indexMessageEditedMessageId) &&
                        cursor.isNull(indexMessageEditMessageText)
                ) {
                    null
                } else {
                    ChatMessageEdit(
                            newMessageId = if (cursor.isNull(indexMessageNewMessageId)) "" else cursor.getString(indexMessageNewMessageId),
                            editedMessageId = if (cursor.isNull(indexMessageEditedMessageId)) "" else cursor.getString(indexMessageEditedMessageId),
                            messageText = if (cursor.isNull(indexMessageEditMessageText)) "" else cursor.getString(indexMessageEditMessageText)
                    )
                }

                // The same all-NULL test decides whether the reply exists.
                val messageReply = if (
                        cursor.isNull(indexMessageReplyMessageId) &&
                        cursor.isNull(indexMessageReplyMessageUser) &&
                        cursor.isNull(indexMessageReplyMessageText)
                ) {
                    null
                } else {
                    ChatMessageReply(
                            messageId = if (cursor.isNull(indexMessageReplyMessageId)) "" else cursor.getString(indexMessageReplyMessageId),
                            messageUser = if (cursor.isNull(indexMessageReplyMessageUser)) "" else cursor.getString(indexMessageReplyMessageUser),
                            messageText = if (cursor.isNull(indexMessageReplyMessageText)) "" else cursor.getString(indexMessageReplyMessageText)
                    )
                }

                // Named arguments keep each value on its matching property.
                result.add(
                        ChatMessage(
                                id = id,
                                date = date,
                                user = user,
                                text = text,
                                userId = userId,
                                issueId = issueId,
                                isPersonal = isPersonal,
                                isDelivered = isDelivered,
                                messageFile = messageFile,
                                messageEdit = messageEdit,
                                messageReply = messageReply,
                                creationTime = creationTime,
                                deliverAttemptTime = deliverAttemptTime,
                        )
                )
            }
            result
        } finally {
            // Closing in finally means no cursor is left open when mapping throws partway through
            // the rows.
            cursor.close()
        }
    }

    /**
     * Releasing in finalize rather than after call lets the same Single run its query again on
     * each new subscription.
     */
    protected fun finalize() {
        statement.release()
    }
}
