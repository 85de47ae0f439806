/*
 * Runs the deferred delete behind ChatMessageDao_Impl.clearUndeliveredFilesMessages. It borrows
 * the DAO's shared statement, binds the user id, deletes inside a transaction and returns the
 * statement in finally.
 */
package ru.brirolor.chat.repository.access

import java.util.concurrent.Callable

class ClearUndeliveredFilesMessagesCallable(val dao: ChatMessageDao_Impl, val userId: String?) : Callable<Any?> {

    override fun call(): Any? {
        val stmt = dao.__preparedStmtOfClearUndeliveredFilesMessages.acquire()
        // A null userId binds NULL, which matches no row.
        if (userId == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, userId)
        }
        dao.__db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.__preparedStmtOfClearUndeliveredFilesMessages.release(stmt)
        }
        return null
    }
}
