/*
 * Decides the task state after a 409 or 400 from the application type of the first stored entity:
 * with a local task id the result is Success, and without one it is Conflict.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

class LocalDecryptTaskResolver(private val localDecryptTaskId: String?,
                               private val error: Throwable) :
    (List<CryptoCertificateEntity>) -> BatchDecryptTaskState {

    override fun invoke(cryptoCertificateEntities: List<CryptoCertificateEntity>): BatchDecryptTaskState {
        // For example, [entity with type A] and id "t1" give Success("t1", A). An empty list or a
        // null type rethrows the original error.
        return cryptoCertificateEntities.firstOrNull()?.applicationType?.let {
            if (localDecryptTaskId != null) {
                BatchDecryptTaskState.Success(localDecryptTaskId, it)
            } else {
                BatchDecryptTaskState.Conflict(it)
            }
        } ?: throw error
    }
}
