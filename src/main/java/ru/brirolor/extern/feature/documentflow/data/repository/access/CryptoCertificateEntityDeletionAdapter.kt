package ru.brirolor.extern.feature.documentflow.data.repository.access

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase

import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

/**
 * Deletion adapter
 */
internal class CryptoCertificateEntityDeletionAdapter(
    mDatabase: RoomDatabase
) : EntityDeletionOrUpdateAdapter<CryptoCertificateEntity>(mDatabase) {

    /**
     * Rows are matched by thumbprint alone, the primary key, so the stored application type plays
     * no part.
     */
    override fun createQuery(): String {
        return "DELETE FROM `CryptoCertificateEntity` WHERE `thumbprint` = ?"
    }
}
