package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.mappers.DocumentMapper
import ru.brirolor.extern.common.shared.repository.model.DocumentFile
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi

class DocumentRepository(
    internal val documentFlowApi: DocumentFlowApi,
    private val documentMapper: DocumentMapper,
    internal val documentFileRepository: DocumentFileRepository
) {

    /**
     * Holds the last saved file per aggregate id; SaveDocumentFile writes it, so a later save of
     * the same id replaces the entry.
     */
    internal val cache = mutableMapOf<String, DocumentFile>()

}
