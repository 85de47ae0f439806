/*
 * Downloads a document's file through DocumentFlowApi and stores it via DocumentFileRepository,
 * building an RxJava chain from small function objects in this package that reach documentFlowApi,
 * documentFileRepository and cache through the repository reference they are given.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.network.mappers.DocumentMapper
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.repository.model.DocumentFile
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi

class DocumentRepository(
    internal val documentFlowApi: DocumentFlowApi,
    private val documentMapper: DocumentMapper,
    internal val documentFileRepository: DocumentFileRepository
) {

    /**
     * Keyed by document id and filled by SaveDocumentFile after a successful save.
     */
    internal val cache = mutableMapOf<String, DocumentFile>()

    /**
     * Файл документа: из кеша, иначе скачанный (печатная форма, а при ответе 400 на неё — сам
     * файл) и сохранённый во внутренний кеш приложения. Ошибка приходит как NetworkResult.Error.
     */
    fun getDocumentFile(document: DocumentAggregate): Single<NetworkResult<DocumentFile>> {
        // Checked when getDocumentFile is called, not at subscription, so a hit skips the network
        // entirely.
        cache[document.id]?.let { return Single.just(NetworkResult.Success(it)) }
        val printForm = document.fileData.printForm
        val download = if (printForm != null) {
            // A 400 on the print form falls back to fileHref; other errors pass on to the final
            // handler.
            documentFlowApi.getDocumentFile(printForm.printFormHref)
                .map(PrintFormPairMapper(PrintFormPair(this, document, printForm)))
                .onErrorResumeNext(PrintFormErrorMapper(PrintFormFallback(this, document)))
        } else {
            documentFlowApi.getDocumentFile(document.fileData.fileHref)
                .map(FileHrefPairMapper(FileHrefPair(document)))
        }
        return download
            .map(SaveDocumentFileMapper(SaveDocumentFile(this)))
            .onErrorResumeNext(DocumentFileErrorMapper(DocumentFileError))
    }
}
