/*
 * Picks one document to stand for a SEDO flow and wraps it as a message state, an error state or
 * an absent state. createSedoState finds the request and error documents with the inherited
 * BaseSedoBuilder lookups and wraps the chosen one through createFileData. Both live in the
 * companion object, so no instance is needed.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo

import ru.brirolor.extern.common.shared.entity.Document
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.FileData
import ru.brirolor.extern.common.shared.entity.FileNameAndType
import ru.brirolor.extern.common.shared.entity.PrintForm
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType

class SedoRegularBuilder : BaseSedoBuilder() {

    companion object {

        /**
         * Builds a DocumentAggregate.Sedo carrying the document id and file data; the print form
         * is set only when printFormHref is non-empty.
         */
        private fun createFileData(document: Document) = DocumentAggregate.Sedo(
            id = document.id,
            fileData = FileData(
                fileNameAndType = FileNameAndType(
                    regularName = document.name,
                    mimeType = document.fileMimeType
                ),
                printForm = document.printFormHref.let {
                    if (it.isEmpty()) null else PrintForm(
                        printFormHref = it,
                        printFormType = document.printedContentType
                    )
                },
                fileHref = document.fileHref,
                fileSize = document.fileSize
            )
        )

        fun createSedoState(
            documents: List<Document>,
            requestType: DocumentType,
            errorTypes: List<DocumentType>
        ): DocumentFlowAggregateType.Sedo.State {
            val requestDocument = getDocumentByType(documents, requestType)
            val errorDocument = getErrorDocument(documents, errorTypes)
            // The request document takes priority, so when both exist the error document is
            // ignored and Message is returned.
            if (requestDocument != null) {
                return DocumentFlowAggregateType.Sedo.State.Message(
                    documentAggregate = createFileData(requestDocument)
                )
            } else if (errorDocument != null) {
                return DocumentFlowAggregateType.Sedo.State.Error(
                    documentAggregate = createFileData(
                        document = errorDocument
                    )
                )
            }
            // Reached when the list holds neither the request type nor any error document,
            // including when the list is empty.
            return DocumentFlowAggregateType.Sedo.State.NoDocument
        }

    }
}
