/*
 * Room database holding the Account and Certificate tables at schema version 10, with one DAO for
 * each; the repositories above read and write through these DAOs.
 */
package ru.brirolor.extern.repository

import androidx.room.RoomDatabase
import ru.brirolor.extern.repository.access.AccountDao
import ru.brirolor.extern.repository.access.CertificateDao
import ru.brirolor.extern.repository.model.Account
import ru.brirolor.extern.repository.model.Certificate

@androidx.room.Database(
    entities = [Account::class, Certificate::class],
    version = 10, exportSchema = false
)
abstract class Database : RoomDatabase() {

    abstract fun getAccounts(): AccountDao

    abstract fun getCertificates(): CertificateDao

}
