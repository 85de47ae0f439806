/*
 * Opens database.db with Room on each get(), applying Database.MIGRATIONS. When no migration
 * covers a version change, it drops and recreates the tables.
 */
package ru.brirolor.extern.di.provider

import android.app.Application
import androidx.room.Room
import javax.inject.Provider
import ru.brirolor.extern.database.Database

internal class DatabaseProvider(
    private val application: Application
) : Provider<Database> {

    override fun get(): Database {
        return Room.databaseBuilder(application, Database::class.java, "database.db")
            .addMigrations(*Database.MIGRATIONS.toTypedArray())
            .fallbackToDestructiveMigration()
            .build()
    }
}
