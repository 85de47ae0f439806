/*
 * Holds the reusable DELETE for one user's undelivered messages that have a file path;
 * ClearUndeliveredFilesMessagesCallable binds its single argument.
 */
package ru.brirolor.chat.repository.access

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearUndeliveredFilesMessagesStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {

    override fun createQuery(): String = "DELETE FROM ChatMessage WHERE user_id = ? AND NOT is_delivered AND file_path IS NOT NULL"

}
