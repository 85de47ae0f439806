package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlow
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlowCompound

// Maps the API document flow to the document flow with its documents
public class DocumentFlowCompoundMapper(private val repository: DocumentFlowRepository) : Function1<ApiDocumentFlow, DocumentFlowCompound> {
    /**
     * The repository's document flow mapper does all the conversion. This class only lets it be
     * used as a function.
     */
    public override fun invoke(flow: ApiDocumentFlow): DocumentFlowCompound {
        return repository.documentFlowMapper.mapDocumentFlowCompound(flow)
    }
}
