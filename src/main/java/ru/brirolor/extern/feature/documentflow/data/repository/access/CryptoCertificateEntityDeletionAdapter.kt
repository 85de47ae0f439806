/*
 * Deletes a CryptoCertificateEntity row by its thumbprint primary key, through Room's
 * delete-or-update adapter.
 */
package ru.brirolor.extern.feature.documentflow.data.repository.access

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

/**
 * Deletion adapter
 */
internal class CryptoCertificateEntityDeletionAdapter(
    mDatabase: RoomDatabase
) : EntityDeletionOrUpdateAdapter<CryptoCertificateEntity>(mDatabase) {

    override fun createQuery(): String {
        return "DELETE FROM `CryptoCertificateEntity` WHERE `thumbprint` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: CryptoCertificateEntity) {
        // The thumbprint fills the one placeholder, and parameter indices start at 1, so no other
        // field decides which row is deleted.
        statement.bindString(1, entity.thumbprint)
    }
}
