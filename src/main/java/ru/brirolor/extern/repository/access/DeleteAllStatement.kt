/*
 * Holds the SQL that empties the Account table, compiled once and reused by
 * AccountDao_Impl.deleteAll.
 */
package ru.brirolor.extern.repository.access

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllStatement (
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM Account"
    }
}
