/*
 * Declares Certificate reads and bulk writes; the default updateAll deletes everything and then
 * writes the collection, opening no transaction itself.
 */
package ru.brirolor.extern.repository.access

import io.reactivex.Single
import ru.brirolor.extern.common.shared.presentation.access.BaseDao
import ru.brirolor.extern.common.shared.repository.model.Certificate

interface CertificateDao : BaseDao<Certificate> {
    fun getAll(): Single<List<Certificate>>

    fun deleteAll()

    fun updateAll(collection: Collection<Certificate>) {
        deleteAll()
        writeAll(collection)
    }
}
