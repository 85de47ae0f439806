/*
 * Room DAO for certificate rows that takes its write methods from BaseDao and adds a lookup by
 * thumbprint, emitted once as a Single list.
 */
package ru.brirolor.extern.feature.documentflow.data.repository.access

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Single

import ru.brirolor.extern.common.shared.presentation.access.BaseDao
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

@Dao
interface CryptoCertificateTaskDao : BaseDao<CryptoCertificateEntity> {

    /**
     * A null thumbprint is bound as SQL NULL, and "= NULL" matches no row, so the list is empty.
     */
    @Query("SELECT * FROM CryptoCertificateEntity WHERE thumbprint = :thumbprint")
    fun getDssApplicationType(thumbprint: String?): Single<List<CryptoCertificateEntity>>
}
