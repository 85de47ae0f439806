/*
 * Room migration from schema 11 to 12 that adds a role column to Account, logging the start, any
 * failure and the success.
 */
package ru.brirolor.extern.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

object Migration11to12 : Migration(11, 12) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("Start DatabaseMigration11to12")
        try {
            // SQLite needs a non-null default when it adds a NOT NULL column, so existing rows get
            // 'Unknown'.
            database.execSQL(
                "ALTER TABLE Account " +
                        "ADD COLUMN role TEXT NOT NULL DEFAULT 'Unknown'"
            )

        } catch (exception: Exception) {
            Timber.e(exception, "DatabaseMigration11to12 failed")
            throw exception
        }
        Timber.v("DatabaseMigration11to12 success")
    }

}
