/*
 * Declares the event table operations that Room implements: blocking and suspend versions of
 * insert, read and delete by id. Inserts replace any row with the same id, and deletes return the
 * count of rows removed.
 */
package ru.brirolor.kmetrika.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent

@Dao
interface MetrikaEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: MetrikaStoredEvent)

    @Query("SELECT * FROM MetrikaStoredEvent")
    fun selectAll(): List<MetrikaStoredEvent>

    @Query("DELETE FROM MetrikaStoredEvent WHERE id IN(:ids)")
    fun deleteAll(ids: List<String>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: MetrikaStoredEvent)

    /**
     * At most limit events, in the table's order.
     */
    @Query("SELECT * FROM MetrikaStoredEvent LIMIT :limit")
    suspend fun selectEvents(limit: Int): List<MetrikaStoredEvent>

    @Query("DELETE FROM MetrikaStoredEvent WHERE id IN(:ids)")
    suspend fun deleteEvents(ids: List<String>): Int
}
