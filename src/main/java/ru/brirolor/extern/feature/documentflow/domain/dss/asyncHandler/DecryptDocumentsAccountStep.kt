/*
 * Starts the batch decryption task for one account. Its invoke call asks the decryption repository
 * for a task over the given documents and certificate. It wraps the outcome as a NetworkResult and
 * pairs it with the account ID, so the result step can poll that task under the same account.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import io.reactivex.Single

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState

internal class DecryptDocumentsAccountStep(
        private val handler: DssDecryptAsyncHandler,
        private val documentFlowId: String,
        private val certificateInfo: CertificateInfo,
        private val documentIds: List<String>,
        private val localDecryptTaskId: String?
) : (String) -> Single<Pair<NetworkResult<BatchDecryptTaskState>, String>> {

    /**
     * The account ID comes from the session and is kept in the pair because
     * DecryptDocumentsResultStep needs it again for the result query.
     */
    override fun invoke(accountId: String): Single<Pair<NetworkResult<BatchDecryptTaskState>, String>> = with(handler) {
        documentDecryptionRepository.getDocumentBatchDecryptionTask(
                documentFlowId,
                accountId,
                certificateInfo,
                documentIds,
                localDecryptTaskId
        )
                .toNetworkResult()
                .subscribeOnIo()
                .map { result -> Pair(result, accountId) }
    }

}
