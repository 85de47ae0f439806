/*
 * Exposes the document-flow network calls as Rx Singles and converts API models into domain
 * models. Each method calls DocumentFlowApi and maps the response through a Function and Mapper
 * pair that reads the mappers back from this repository. Three of the four methods wrap the
 * outcome with toNetworkResult; getDocumentFlowCompound returns a bare Single. sendDemandReply
 * runs one Completable per url through concatMapCompletable, so each reply starts only after the
 * previous one completes, and the first failure stops the remaining urls.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.network.mappers.CheckDemandMapper
import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandRequest
import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandRequestDocument
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.dssCrypto.CryptoSessionResult
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult
import ru.brirolor.extern.common.network.mappers.DssCryptoMapper
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi
import ru.brirolor.extern.feature.documentflow.network.mapper.DocumentFlowMapper
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlowCompound

/**
 * The four constructor values are public so the mapper classes can read them, and each call builds
 * a fresh mapper that holds this repository. In checkDemand, every demand document becomes a
 * request entry with its id, its contentId and null as the third argument, kept in list order, so
 * two documents produce two entries. When sendDemandReply gets an empty urls list, it completes
 * without sending any request.
 */
class DocumentFlowRepository(val documentFlowApi: DocumentFlowApi, val documentFlowMapper: DocumentFlowMapper, val checkDemandMapper: CheckDemandMapper, val dssCryptoMapper: DssCryptoMapper) {

    /** Документооборот с документами; без accountId — из уведомления. */
    fun getDocumentFlowCompound(documentFlowId: String, accountId: String?): Single<DocumentFlowCompound> =
        documentFlowApi.getDocumentFlow(documentFlowId, accountId)
            .map(DocumentFlowCompoundFunction(DocumentFlowCompoundMapper(this)))

    /** Проверка документов требования перед ответом. */
    fun checkDemand(
        documentFlowId: String,
        accountId: String?,
        documents: List<DocumentAggregate.Demand>,
    ): Single<NetworkResult<CheckDemandResult>> =
        documentFlowApi.checkDemand(
            documentFlowId,
            accountId,
            ApiCheckDemandRequest(documents.map { ApiCheckDemandRequestDocument(it.id, it.contentId, null) })
        )
            .map(CheckDemandResultFunction(CheckDemandResultMapper(this)))
            .toNetworkResult()

    /** Отправка подписанного ответа по каждой ссылке, по очереди. */
    fun sendDemandReply(urls: List<String>): Single<NetworkResult<Unit>> =
        Observable.fromIterable(urls)
            .concatMapCompletable(DemandReplySenderFunction(DemandReplySender(this)))
            .toNetworkResult()

    /** Состояние задачи подписи по ссылке проверки. */
    fun getTaskState(url: String): Single<NetworkResult<CryptoSessionResult>> =
        documentFlowApi.getTaskState(url)
            .map(CryptoTaskStateFunction(CryptoTaskStateMapper(this)))
            .toNetworkResult()
}
