/*
 * Offers type-based lookups over a document list, which subclasses share through the companion
 * object. The single lookups return the first match in list order or null, while
 * getDocumentsByType returns a new ArrayList of every match.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo

import ru.brirolor.extern.common.shared.entity.Document
import ru.brirolor.extern.common.shared.repository.model.DocumentType

open class BaseSedoBuilder {

    companion object {

        fun getDocumentByType(
            documents: List<Document>,
            documentType: DocumentType
        ) = documents.firstOrNull { it.type == documentType }

        fun getDocumentsByType(
            documents: List<Document>,
            documentType: DocumentType
        ) = ArrayList(documents.filter { it.type == documentType })

        fun getErrorDocument(
            documents: List<Document>,
            documentTypes: List<DocumentType>
        ): Document? {
            // A SedoCustomErrorMessage document wins over any of the listed error types, even when
            // it appears later in the list.
            return getDocumentByType(
                documents,
                DocumentType.SedoCustomErrorMessage
            ) ?: documents.firstOrNull { it.type in documentTypes }
        }

    }
}
