/*
 * Implements AccountDao on a Room database. Writes go through the insertion adapter inside a
 * transaction, and deleteAll runs the shared DELETE statement. Reads return Rx sources whose
 * callables run the query only on subscribe. Those callables and AccountInsertionAdapter reach
 * back into this object for __db and __userRoleDatabaseConverter, so both fields are shared state.
 * updateAll nests deleteAll and writeAll inside an outer transaction.
 */
package ru.brirolor.extern.repository.access

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.single.SingleCreate
import ru.brirolor.extern.common.shared.repository.converters.UserRoleDatabaseConverter
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.database.Database

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName")
class AccountDao_Impl(
    __db: Database
) : AccountDao {
    val __db: RoomDatabase

    val __insertionAdapterOfAccount: EntityInsertionAdapter<Account>

    /**
     * One converter instance serves both directions: the insertion adapter calls toString and both
     * callables call fromString.
     */
    val __userRoleDatabaseConverter: UserRoleDatabaseConverter = UserRoleDatabaseConverter()

    val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfAccount = AccountInsertionAdapter(this, __db)
        // The deletion adapter is created but never kept
        AccountDeletionAdapter(__db)
        this.__preparedStmtOfDeleteAll =
            DeleteAllStatement(__db)
    }

    override fun writeAll(source: Collection<Account>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Each account is inserted with INSERT OR REPLACE; if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
            __insertionAdapterOfAccount.insert(source)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // The compiled statement is borrowed here and released in the outer finally, so the next
        // deleteAll can reuse it even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    override fun get(id: String?): MaybeFromCallable<Account> {
        val _sql: String = "SELECT * FROM Account WHERE id = ?"
        // One placeholder is reserved. A null id is bound as NULL, and because id = NULL is never
        // true in SQL, the Maybe then completes empty.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        // Nothing runs yet; the query executes on subscribe, and a null from the callable makes
        // the Maybe complete without a value.
        return MaybeFromCallable<Account>(AccountByIdCallable(this, _statement))
    }

    override fun getAll(): SingleCreate<List<Account>> {
        val _sql: String = "SELECT * FROM Account"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The list is read on subscribe; an empty table gives an empty list rather than an error.
        return RxRoom.createSingle(AccountListCallable(this, _statement)) as SingleCreate<List<Account>>
    }

    // Runs the delete-then-write of the interface inside one transaction
    override fun updateAll(collection: Collection<Account>) {
        // The inner transactions of deleteAll and writeAll nest inside this one. If writing
        // throws, the delete is rolled back too and the old rows remain.
        __db.beginTransaction()
        try {
            super.updateAll(collection)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
