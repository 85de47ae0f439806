/*
 * Creates batch decryption tasks and reads their results through DocumentFlowApi. Creating a task
 * runs three steps in order: the returned confirm type is stored for the certificate, the response
 * is mapped to Success, and any error is passed to DecryptTaskErrorHandler. Reading a result maps
 * the API answer through BatchDecryptionResultMapper into per-document and batch states.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import ru.brirolor.extern.common.network.mappers.DssCryptoMapper
import ru.brirolor.extern.common.network.models.cryptoOperation.ApiCryptoOperationCertificateInfo
import ru.brirolor.extern.common.network.models.cryptoOperation.ApiCryptoOperationInfo
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssCryptoBatchResult
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState
import ru.brirolor.extern.feature.documentflow.network.model.ApiDocumentBatchDecryptionTaskBody
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi

/**
 * The properties are public because CertificateWriteStep, DecryptTaskErrorHandler and
 * BatchDecryptionResultMapper reach them through the repository passed as this. Since
 * onErrorResumeNext comes last, failures of the DAO write or of a null taskId or confirmType also
 * reach the error handler, which rethrows them unless they are HTTP 409 or 400.
 */
class DocumentDecryptionRepository(val documentFlowApi: DocumentFlowApi,
                                   val dssCryptoMapper: DssCryptoMapper,
                                   val cryptoCertificateTaskDao: CryptoCertificateTaskDao) {

    /**
     * Создаёт задачу пакетной расшифровки и запоминает, в каком приложении DSS подтверждать
     * операции этим сертификатом. При конфликте (409) или 400 задача берётся из локальной, если
     * она есть, иначе приходит Conflict с запомненным приложением.
     */
    fun getDocumentBatchDecryptionTask(
        documentFlowId: String,
        accountId: String,
        certificateInfo: CertificateInfo,
        documentIds: List<String>,
        localDecryptTaskId: String?,
    ): Single<BatchDecryptTaskState> =
        documentFlowApi.createDocumentBatchDecryptionTask(
            documentFlowId,
            accountId,
            ApiDocumentBatchDecryptionTaskBody(
                ApiCryptoOperationInfo(
                    ApiCryptoOperationCertificateInfo(certificateInfo.thumbprint, certificateInfo.serialNumber)
                ),
                documentIds
            )
        )
            .flatMap(CertificateWriteFunction(CertificateWriteStep(this, certificateInfo)))
            .map(DecryptTaskSuccessFunction(DecryptTaskSuccessMapper))
            .onErrorResumeNext(DecryptTaskErrorFunction(DecryptTaskErrorHandler(this, certificateInfo, localDecryptTaskId)))

    /** Состояние задачи пакетной расшифровки и каждого её документа. */
    fun getDocumentBatchDecryptionTaskResult(
        accountId: String,
        documentFlowId: String,
        taskId: String,
    ): Single<DssCryptoBatchResult> =
        documentFlowApi.getDocumentBatchDecryptionTaskResult(documentFlowId, taskId, DECRYPTION_TASK_TYPE, accountId)
            .map(BatchDecryptionResultFunction(BatchDecryptionResultMapper(this)))

    private companion object {
        /** Тип пакетной задачи: расшифровка. */
        const val DECRYPTION_TASK_TYPE = 1
    }
}
