/*
 * Maps a ChatMessage onto the twenty placeholders of the insert used by ChatMessageDao_Impl's
 * write methods. Room's EntityInsertionAdapter compiles the SQL from createQuery and calls bind
 * once for each entity. The positions in bind must therefore follow the column list in that SQL,
 * and the names there must match the ones the read callables look up.
 */
package ru.brirolor.chat.repository.access

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import ru.brirolor.chat.entity.ChatMessage

class ChatMessageInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<ChatMessage>(database) {

    override fun createQuery(): String {
        // OR REPLACE removes any row that clashes on a primary or unique key and writes the new
        // one, so saving a message with the same id again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `ChatMessage` (`id`,`date`,`user`,`text`,`user_id`,`issue_id`,`is_personal`,`is_delivered`,`creation_time`,`deliver_attempt_time`,`file_path`,`file_name`,`file_size`,`file_mime`,`edit_new_message_id`,`edit_edited_message_id`,`edit_message_text`,`reply_message_id`,`reply_message_user`,`reply_message_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(stmt: SupportSQLiteStatement, entity: ChatMessage) {
        entity.id?.let { stmt.bindString(1, it) } ?: stmt.bindNull(1)
        // Stored as epoch milliseconds; the readers rebuild it with Date(getLong).
        stmt.bindLong(2, entity.date.time)

        entity.user?.let { stmt.bindString(3, it) } ?: stmt.bindNull(3)
        entity.text?.let { stmt.bindString(4, it) } ?: stmt.bindNull(4)

        entity.userId?.let { stmt.bindString(5, it) } ?: stmt.bindNull(5)
        entity.issueId?.let { stmt.bindString(6, it) } ?: stmt.bindNull(6)

        // Both flags go in as 1 or 0, and the readers treat any value other than 0 as true.
        stmt.bindLong(7, if (entity.isPersonal) 1 else 0)
        stmt.bindLong(8, if (entity.isDelivered) 1 else 0)

        stmt.bindLong(9, entity.creationTime)
        stmt.bindLong(10, entity.deliverAttemptTime)

        // With no file, all four file columns get NULL, which is the one pattern the readers turn
        // back into a null messageFile. A file that is present always binds its size, so it always
        // reads back as a file, even when its path, name and mime are null.
        entity.messageFile.let { file ->
            if (file != null) {
                file.path?.toString()?.let { stmt.bindString(11, it) } ?: stmt.bindNull(11)
                file.name?.let { stmt.bindString(12, it) } ?: stmt.bindNull(12)
                stmt.bindLong(13, file.size.bytes)
                // A null mime type is stored as NULL; the readers pass it to ChatConverter as "".
                file.mime.type?.let { stmt.bindString(14, it) } ?: stmt.bindNull(14)
            } else {
                stmt.bindNull(11)
                stmt.bindNull(12)
                stmt.bindNull(13)
                stmt.bindNull(14)
            }
        }

        // The edit follows the same rule as the file. No edit writes three NULLs, and an edit
        // whose three fields are all null writes the same three NULLs, so it reads back as no edit
        // at all.
        entity.messageEdit.let { edit ->
            if (edit != null) {
                edit.newMessageId?.let { stmt.bindString(15, it) } ?: stmt.bindNull(15)
                edit.editedMessageId?.let { stmt.bindString(16, it) } ?: stmt.bindNull(16)
                edit.messageText?.let { stmt.bindString(17, it) } ?: stmt.bindNull(17)
            } else {
                stmt.bindNull(15)
                stmt.bindNull(16)
                stmt.bindNull(17)
            }
        }

        // The reply columns keep the same all-NULL convention as the edit columns.
        entity.messageReply.let { reply ->
            if (reply != null) {
                reply.messageId?.let { stmt.bindString(18, it) } ?: stmt.bindNull(18)
                reply.messageUser?.let { stmt.bindString(19, it) } ?: stmt.bindNull(19)
                reply.messageText?.let { stmt.bindString(20, it) } ?: stmt.bindNull(20)
            } else {
                stmt.bindNull(18)
                stmt.bindNull(19)
                stmt.bindNull(20)
            }
        }
    }
}
