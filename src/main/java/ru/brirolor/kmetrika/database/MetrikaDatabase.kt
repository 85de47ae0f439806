/*
 * Room database with one entity table, MetrikaStoredEvent, at schema version 1, handing out the
 * event DAO through getEvents.
 */
package ru.brirolor.kmetrika.database

import androidx.room.Database
import androidx.room.RoomDatabase

import ru.brirolor.kmetrika.database.dao.MetrikaEventDao
import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent

@Database(entities = [MetrikaStoredEvent::class],
        version = 1)
abstract class MetrikaDatabase : RoomDatabase() {

    abstract fun getEvents(): MetrikaEventDao
}
