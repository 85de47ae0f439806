/*
 * Sealed set of document actions within the document flow feature's actions.
 */
package ru.brirolor.extern.feature.documentflow.domain

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.repository.model.DocumentFile

sealed class DocumentAction : DocumentFlowFeatureAction() {
    object LoadDocument : DocumentAction()
    /**
     * Keeps the network result for the file together with the aggregate it was loaded from.
     */
    data class LoadDocumentComplete(
        val documentFile: NetworkResult<DocumentFile>,
        val source: DocumentAggregate,
    ) : DocumentAction()

    object ShareDocument : DocumentAction()
    object NavigateSuitableApps : DocumentAction()
    object NavigateDeviceSetting : DocumentAction()
    object ClearSelectedDocumentState : DocumentAction()
}
