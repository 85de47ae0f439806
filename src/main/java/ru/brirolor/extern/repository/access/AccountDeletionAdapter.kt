/*
 * Binds an account's id to the single placeholder of a delete by id; a null id binds NULL, which
 * matches no row.
 */
package ru.brirolor.extern.repository.access

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import ru.brirolor.extern.common.shared.repository.model.Account

class AccountDeletionAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<Account>(database) {
    override fun createQuery(): String {
        return "DELETE FROM `Account` WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Account) {
        val id = entity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
    }
}
