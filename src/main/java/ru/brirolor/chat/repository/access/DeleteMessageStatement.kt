/*
 * Holds the reusable DELETE of one message by id, which ChatMessageDao_Impl.deleteMessage
 * acquires, binds and releases.
 */
package ru.brirolor.chat.repository.access

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMessageStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {

    override fun createQuery(): String = "DELETE FROM ChatMessage WHERE id = ?"

}
