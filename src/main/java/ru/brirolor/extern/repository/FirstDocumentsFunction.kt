/*
 * Adapts documentFlowMapper.map into an Rx Function, turning a document flow list into an untyped
 * Any? result.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiDocumentFlowList

class FirstDocumentsFunction(private val repository: DocumentFlowRepository) : Function<ApiDocumentFlowList, Any?> {
    override fun apply(list: ApiDocumentFlowList) = repository.documentFlowMapper.map(list)
}
