/*
 * Deletes events by id as a Callable that the suspend deleteEvents runs through CoroutinesRoom.
 * call builds an IN clause with one placeholder per id and binds the ids in list order. It then
 * runs the delete inside a transaction and returns the number of rows removed.
 */
package ru.brirolor.kmetrika.database.dao

import androidx.room.util.appendPlaceholders

import java.util.concurrent.Callable

internal class DeleteCallable(
        private val impl: MetrikaEventDao_Impl,
        private val ids: List<String>
) : Callable<Int> {

    override fun call(): Int {
        val builder = StringBuilder("DELETE FROM MetrikaStoredEvent WHERE id IN(")
        // Three ids give IN(?,?,?), bound at indices 1 to 3.
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()

        val database = impl.__db
        val statement = database.compileStatement(sql)

        ids.forEachIndexed { index, id ->
            statement.bindString(index + 1, id)
        }

        database.beginTransaction()
        try {
            val result = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }
}
