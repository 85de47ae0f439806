/*
 * Reads events from an already bound query for the suspend selectEvents. call runs the statement,
 * finds each column by name, and maps every row to a MetrikaStoredEvent, parsing eventTime through
 * MetrikaConverter. It then closes the cursor and releases the statement. Because the statement is
 * released after one call, each instance serves a single query.
 */
package ru.brirolor.kmetrika.database.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import java.util.concurrent.Callable

import ru.brirolor.kmetrika.database.MetrikaConverter
import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent

internal class QueryCallable(
        private val impl: MetrikaEventDao_Impl,
        private val statement: RoomSQLiteQuery
) : Callable<List<MetrikaStoredEvent>> {

    override fun call(): List<MetrikaStoredEvent> {
        val cursor = query(impl.__db, statement, false)
        try {
            // A missing column throws before any row is read.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val customSessionIdIndex = getColumnIndexOrThrow(cursor, "customSessionId")
            val eventNameIndex = getColumnIndexOrThrow(cursor, "eventName")
            val eventTimeIndex = getColumnIndexOrThrow(cursor, "eventTime")
            val categoryIndex = getColumnIndexOrThrow(cursor, "category")
            val paramsJsonIndex = getColumnIndexOrThrow(cursor, "paramsJson")

            val result = mutableListOf<MetrikaStoredEvent>()
            while (cursor.moveToNext()) {
                val id = cursor.getString(idIndex)
                val customSessionId = cursor.getString(customSessionIdIndex)
                val eventName = cursor.getString(eventNameIndex)
                // eventTime text must be in ISO offset form; text that fails to parse throws
                // DateTimeParseException out of call.
                val eventTime = MetrikaConverter.toOffsetDateTime(cursor.getString(eventTimeIndex))
                val category = cursor.getString(categoryIndex)
                val paramsJson = cursor.getString(paramsJsonIndex)

                // eventTime!! throws NullPointerException if the stored time came back null.
                result.add(
                        MetrikaStoredEvent(id, customSessionId, eventName,
                                eventTime!!, category, paramsJson)
                )
            }

            return result
        } finally {
            // Runs on success or failure, so the pooled statement is always returned to the pool.
            cursor.close()
            statement.release()
        }
    }
}
