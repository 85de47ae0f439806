/*
 * Binds one Account to the six placeholders of an INSERT OR REPLACE, in the column order the
 * statement names. Writing an account whose id already exists therefore replaces that row.
 * AccountDao_Impl creates it and passes itself in for the role converter.
 */
package ru.brirolor.extern.repository.access

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.database.Database

class AccountInsertionAdapter (
    val owner: AccountDao_Impl,
    database: Database
) : EntityInsertionAdapter<Account>(database)  {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `Account` (`id`,`name`,`inn`,`kpp`,`hasAccess`,`role`) VALUES (?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Account) {
        val id = entity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val name = entity.name
        if (name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, name)
        }
        val inn = entity.inn
        if (inn == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, inn)
        }
        val kpp = entity.kpp
        if (kpp == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, kpp)
        }
        // hasAccess is stored as an integer: true binds 1 and false binds 0, which matches the
        // nonzero test used when reading.
        val _tmp: Int = if (entity.hasAccess) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // The owner's converter turns the role into text. A null result is stored as NULL, which
        // both reading callables reject with NullPointerException.
        val _tmp2: String? = owner.__userRoleDatabaseConverter.toString(entity.role)
        if (_tmp2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp2)
        }
    }
}
