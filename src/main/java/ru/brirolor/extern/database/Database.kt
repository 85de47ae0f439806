/*
 * Declares the Room database contract the app codes against: four DAO accessors, one per table,
 * and the ordered list of migration objects that upgrade an older database file to the current
 * schema.
 */
package ru.brirolor.extern.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import ru.brirolor.extern.common.shared.repository.access.NewYearCongratulationDao
import ru.brirolor.extern.database.migrations.Migration11to12
import ru.brirolor.extern.database.migrations.Migration12to13
import ru.brirolor.extern.database.migrations.Migration13to14
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao
import ru.brirolor.extern.repository.access.AccountDao
import ru.brirolor.extern.repository.access.CertificateDao

abstract class Database : RoomDatabase() {

    /**
     * Database_Impl backs each accessor with a lazy value, so repeated reads return one shared DAO
     * instance.
     */
    abstract val accounts: AccountDao

    abstract val certificates: CertificateDao

    abstract fun getCryptoCertificateTaskDao(): CryptoCertificateTaskDao

    abstract val newYearCongratulationDao: NewYearCongratulationDao

    companion object {
        /**
         * Room upgrades an installed file only when these steps chain its stored version to schema
         * version 14 (the version set in Database_Impl). Without such a chain, opening fails
         * unless destructive fallback is enabled.
         */
        @JvmField
        val MIGRATIONS: List<Migration> = listOf(
            Migration11to12,
            Migration12to13,
            Migration13to14,
        )
    }
}
