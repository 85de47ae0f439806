package ru.brirolor.extern.repository.access

import io.reactivex.internal.operators.single.SingleCreate
import ru.brirolor.extern.common.shared.presentation.access.BaseDao
import ru.brirolor.extern.common.shared.repository.model.Certificate

interface CertificateDao : BaseDao<Certificate> {
    fun getAll(): SingleCreate<*>

    fun deleteAll()

    /**
     * Deletes then writes; atomic only if the implementation wraps both steps in one transaction.
     */
    fun updateAll(collection: Collection<Certificate>) {
        deleteAll()
        writeAll(collection)
    }
}
