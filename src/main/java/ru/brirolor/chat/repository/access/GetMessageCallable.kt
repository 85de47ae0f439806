/*
 * Reads at most one message, for ChatMessageDao_Impl.getMessage, whose query matches either the
 * message id or the edit's new message id and is limited to one row. The DAO wraps this callable
 * in Maybe.fromCallable, so a null return becomes an empty Maybe. Column positions are found by
 * name first, and only the first row is read. The file, edit and reply parts are rebuilt only when
 * their columns are not all NULL.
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
 * Owns the query with the id bound twice; the DAO supplies only the database.
 */
class GetMessageCallable(val dao: ChatMessageDao_Impl, val statement: RoomSQLiteQuery) : Callable<ChatMessage> {

    /**
     * Returns null when no row matches instead of throwing, so the Maybe can complete empty.
     */
    @Throws(Exception::class)
    override fun call(): ChatMessage? {
        // Everything after this point runs inside try, so the cursor is closed even when a lookup
        // or a conversion throws.
        val cursor = query(dao.__db, statement, false)
        return try {
            // Lookups by name keep this mapping correct whatever the column order of SELECT * is;
            // a missing column throws at once.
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

            // moveToFirst is false for an empty result; LIMIT 1 means no later row is ever ignored
            // here.
            if (cursor.moveToFirst()) {
                // A NULL text value is read as "", so fields taken from the row are never null.
                val id = if (cursor.isNull(indexId)) "" else cursor.getString(indexId)
                // The adapter stores the date in epoch milliseconds.
                val date = Date(cursor.getLong(indexDate))
                val user = if (cursor.isNull(indexUser)) "" else cursor.getString(indexUser)
                val text = if (cursor.isNull(indexText)) "" else cursor.getString(indexText)
                val userId = if (cursor.isNull(indexUserId)) "" else cursor.getString(indexUserId)
                val issueId = if (cursor.isNull(indexIssueId)) "" else cursor.getString(indexIssueId)
                // Both flags follow the 1/0 encoding of the adapter; any value other than 0 reads
                // as true.
                val isPersonal = cursor.getInt(indexIsPersonal) != 0
                val isDelivered = cursor.getInt(indexIsDelivered) != 0
                val creationTime = cursor.getLong(indexCreationTime)
                val deliverAttemptTime = cursor.getLong(indexDeliverAttemptTime)

                // The file part is null only when all four file columns are NULL, the pattern
                // written for a message without a file.
                val messageFile = if (
                        cursor.isNull(indexMessageFilePath) &&
                        cursor.isNull(indexMessageFileName) &&
                        cursor.isNull(indexMessageFileSize) &&
                        cursor.isNull(indexMessageFileMime)
                ) {
                    null
                } else {
                    // A NULL path stays null, and any other path goes through URI.create, which
                    // throws for a malformed string. The name and mime fall back to "" before use,
                    // so ChatConverter never sees null.
                    ChatMessageFile(
                            path = if (cursor.isNull(indexMessageFilePath)) null else URI.create(cursor.getString(indexMessageFilePath)),
                            name = if (cursor.isNull(indexMessageFileName)) "" else cursor.getString(indexMessageFileName),
                            size = ByteUnit(cursor.getLong(indexMessageFileSize)),
                            mime = ChatConverter.toChatMessageFileMime(if (cursor.isNull(indexMessageFileMime)) "" else cursor.getString(indexMessageFileMime)),
                    )
                }

                // For example, a row with only edit_edited_message_id set gives an edit whose
                // newMessageId and messageText are "".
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

                // The reply part uses the same all-NULL test over its three columns.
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

                ChatMessage(id, date, user, text, userId, issueId, isPersonal, isDelivered, messageFile, messageEdit, messageReply, creationTime, deliverAttemptTime)
            } else {
                // No matching row; Maybe.fromCallable turns this null into an empty completion.
                null
            }
        } finally {
            // The cursor is closed on every path out of call.
            cursor.close()
        }
    }

    /**
     * The query is released only when the callable is collected, so resubscribing to the Maybe
     * runs the same bound query again.
     */
    protected fun finalize() {
        statement.release()
    }
}
