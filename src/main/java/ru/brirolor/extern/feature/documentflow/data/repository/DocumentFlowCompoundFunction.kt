/*
 * Lets getDocumentFlowCompound pass DocumentFlowCompoundMapper to Single.map, which needs an
 * RxJava Function; apply hands each ApiDocumentFlow to the mapper.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlow
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlowCompound

// Adapts the document flow compound mapping to an RxJava Function
public class DocumentFlowCompoundFunction(
    val function: DocumentFlowCompoundMapper,
) : Function<ApiDocumentFlow, DocumentFlowCompound> {
    public override fun apply(flow: ApiDocumentFlow): DocumentFlowCompound {
        // getDocumentFlowCompound applies no toNetworkResult, so a mapping failure reaches
        // subscribers as a plain Single error.
        return function.invoke(flow)
    }
}
