/*
 * Assembles a Letter aggregate from a flat list of documents. The first document of letterType
 * supplies the main id and the body text. Every document of attachmentsType becomes an attachment
 * entry that carries its file data and its decryption flag.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.extern.common.shared.entity.Document
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.FileData
import ru.brirolor.extern.common.shared.entity.FileNameAndType
import ru.brirolor.extern.common.shared.entity.PrintForm
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType

class LetterBuilder(
    private val documentAggregateBuilder: DocumentAggregateBuilder
) {
    fun innerCreateLetterType(
        documents: List<Document>,
        letterType: DocumentType,
        attachmentsType: DocumentType
    ): DocumentFlowAggregateType.Letter {
        // Only the first matching document is used; if none matches, the id is null and the text
        // is empty.
        val letter = documents.firstOrNull { it.type == letterType }

        val letterId = letter?.id
        // True when there is no letter document or its fileHref is null or empty; this value
        // becomes isEncrypted.
        val letterIsEmpty = letter?.fileHref.isNullOrEmpty()
        val letterText = letter?.contentText.orEmpty()

        // Attachments keep their order from the input list, since no sorting happens here.
        val attachments = documents
            .filter { it.type == attachmentsType }
            .map {
                // No print form when the document has no print form link
                val form = if (it.printFormHref.isEmpty()) {
                    null
                } else {
                    PrintForm(it.printFormHref, it.printedContentType)
                }
                val file = FileData(
                    fileNameAndType = FileNameAndType(it.name, it.fileMimeType),
                    printForm = form,
                    fileHref = it.fileHref,
                    fileSize = it.fileSize
                )
                DocumentAggregate.Letter(
                    id = it.id,
                    fileData = file,
                    isDecrypted = it.isDecrypted
                )
            }

       return DocumentFlowAggregateType.Letter(
            mainDocumentId = letterId,
            isEncrypted = letterIsEmpty == true,
            description = letterText,
            documents = attachments
        )
    }

}
