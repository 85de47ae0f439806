/*
 * Room migration from schema 12 to 13 that creates the CryptoCertificateEntity table; any failure
 * is logged and rethrown so the caller still sees it.
 */
package ru.brirolor.extern.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

object Migration12to13 : Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("Start DatabaseMigration12to13")
        try {
            // IF NOT EXISTS makes this a no-op when the table is already there; thumbprint is the
            // primary key, so each thumbprint has at most one row.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS CryptoCertificateEntity " +
                        "(thumbprint TEXT NOT NULL, " +
                        "applicationType " +
                        "TEXT NOT NULL, " +
                        "PRIMARY KEY(thumbprint))"
            )
        } catch (exception: Exception) {
            Timber.e(exception, "DatabaseMigration12to13 failed")
            throw exception
        }
        Timber.v("DatabaseMigration12to13 success")
    }
}
