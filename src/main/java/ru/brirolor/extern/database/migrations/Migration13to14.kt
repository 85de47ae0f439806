/*
 * Room migration from schema 13 to 14 that creates NewYearCongratulationTable; a failure is logged
 * and then rethrown rather than swallowed.
 */
package ru.brirolor.extern.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

object Migration13to14 : Migration(13, 14) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("Start DatabaseMigration13to14")
        try {
            // The table is keyed by date, so it holds at most one row per date; isViewed and
            // isClosed are INTEGER columns because SQLite has no separate boolean type.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS " +
                        "NewYearCongratulationTable (" +
                        "date TEXT NOT NULL, " +
                        "text TEXT NOT NULL, " +
                        "isViewed INTEGER NOT NULL, " +
                        "isClosed INTEGER NOT NULL, " +
                        "template TEXT NOT NULL, " +
                        "PRIMARY KEY(date))"
            )
        } catch (exception: Exception) {
            Timber.e(exception, "DatabaseMigration13to14 failed")
            throw exception
        }
        Timber.v("DatabaseMigration13to14 success")
    }
}
