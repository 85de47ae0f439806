/*
 * Reads at most one Account from the query it is handed, when call() runs. AccountDao_Impl.get
 * builds and binds the statement and wraps this callable in a Maybe, so a null result becomes an
 * empty Maybe. The owner supplies both the database and the role converter. The pooled statement
 * stays held until finalization, so each call() reruns the same bound query.
 */
package ru.brirolor.extern.repository.access

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.repository.model.UserRole

class AccountByIdCallable(
    val owner: AccountDao_Impl,
    val statement: RoomSQLiteQuery
) : java.util.concurrent.Callable<Account?> {
    override fun call(): Account? {
        val _cursor: Cursor = query(owner.__db, statement, false)
        try {
            // Each column position is looked up by name before any row is read; a missing column
            // throws IllegalArgumentException.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
            val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
            val _cursorIndexOfHasAccess: Int =
                getColumnIndexOrThrow(_cursor, "hasAccess")
            val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
            // Only the first matching row is used; when the query matches nothing, moveToFirst
            // returns false and the result is null.
            val _result: ru.brirolor.extern.common.shared.repository.model.Account?
            if (_cursor.moveToFirst()) {
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpInn: String?
                if (_cursor.isNull(_cursorIndexOfInn)) {
                    _tmpInn = null
                } else {
                    _tmpInn = _cursor.getString(_cursorIndexOfInn)
                }
                val _tmpKpp: String?
                if (_cursor.isNull(_cursorIndexOfKpp)) {
                    _tmpKpp = null
                } else {
                    _tmpKpp = _cursor.getString(_cursorIndexOfKpp)
                }
                val _tmpHasAccess: Boolean
                val _tmp: Int
                // AccountInsertionAdapter writes 1 or 0 here; any nonzero value reads back as
                // true.
                _tmp = _cursor.getInt(_cursorIndexOfHasAccess)
                _tmpHasAccess = _tmp != 0
                val _tmpRole: String?
                if (_cursor.isNull(_cursorIndexOfRole)) {
                    _tmpRole = null
                } else {
                    _tmpRole = _cursor.getString(_cursorIndexOfRole)
                }
                // A NULL role throws NullPointerException at the !! before the converter runs;
                // otherwise fromString turns the stored text back into a UserRole.
                val _tmp_1: UserRole =
                    owner.__userRoleDatabaseConverter.fromString(_tmpRole!!)
                // id, name, inn and kpp must all be non-null; a NULL in any of them throws
                // NullPointerException, and the finally block still closes the cursor.
                _result = ru.brirolor.extern.common.shared.repository.model.Account(
                    _tmpId!!,
                    _tmpName!!,
                    _tmpInn!!,
                    _tmpKpp!!,
                    _tmpHasAccess,
                    _tmp_1
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The RoomSQLiteQuery goes back to Room's pool only when this object is garbage-collected,
     * because call() may run again on the same bound statement.
     */
    protected fun finalize() {
        statement.release()
    }
}
