package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptState
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentDecryptionRepository
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore

/**
 * Holds the store and repositories that the decrypt steps reach through `with(handler)`.
 */
class DssDecryptAsyncHandler(
        val store: DocumentFlowCoreStore,
        val documentDecryptionRepository: DocumentDecryptionRepository,
        val sessionRepository: SessionRepository
) {

    /**
     * Creates the batch decryption task for the session's account and polls it to its end. Every
     * stage goes to the store as it comes and is emitted too.
     */
    fun decryptDocuments(
        documentFlowId: String,
        certificateInfo: CertificateInfo,
        documentIds: List<String>,
        localDecryptTaskId: String?,
    ): Observable<BatchDecryptState> =
        Single.fromCallable { sessionRepository.getAccountId() }
            .flatMap(ToSingleSourceFunction(DecryptDocumentsAccountStep(this, documentFlowId, certificateInfo, documentIds, localDecryptTaskId)))
            .flatMapObservable(ToObservableSourceFunction(DecryptDocumentsResultStep(this, documentFlowId, certificateInfo)))
            .doOnNext(StoreStageResultConsumer(DecryptDocumentsStoreStep(this)))
}
