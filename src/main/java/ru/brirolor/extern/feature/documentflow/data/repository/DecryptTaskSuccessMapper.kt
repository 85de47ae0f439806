/*
 * Builds BatchDecryptTaskState.Success from a response's task id and confirm type; if either is
 * null, a NullPointerException is thrown.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoResponse
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState

object DecryptTaskSuccessMapper : (ApiDssCryptoResponse) -> BatchDecryptTaskState {

    override fun invoke(response: ApiDssCryptoResponse): BatchDecryptTaskState {
        with(response) {
            return BatchDecryptTaskState.Success(taskId!!, confirmType!!)
        }
    }
}
