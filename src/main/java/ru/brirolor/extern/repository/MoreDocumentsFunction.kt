/*
 * Maps a further page of a document flow list with the same documentFlowMapper.map call that
 * FirstDocumentsFunction uses.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiDocumentFlowList

class MoreDocumentsFunction(private val repository: DocumentFlowRepository) : Function<ApiDocumentFlowList, Any?> {
    override fun apply(list: ApiDocumentFlowList) = repository.documentFlowMapper.map(list)
}
