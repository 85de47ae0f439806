/*
 * Builds a Letter flow aggregate from a flat document list by picking the letter document and
 * turning documents of a second type into letter items.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.extern.coordinator.DocumentAggregateBuilder
import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.entity.DocumentFlowAggregateType
import ru.brirolor.extern.entity.FileNameAndType
import ru.brirolor.extern.repository.model.Document
import ru.brirolor.extern.repository.model.DocumentType

class LetterBuilder(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
) {

    // The first document of letterType is the letter itself; documents of itemType become its items
    fun innerCreateLetterType(
        documents: List<Document>,
        letterType: DocumentType,
        itemType: DocumentType
    ): DocumentFlowAggregateType.Letter {
        // find returns the first match or null; with no letter document, id is null,
        // isFileHrefEmpty is true and title falls back to an empty string.
        val letter = documents.find { it.type == letterType }
        // Items keep the input list order, with each item's name and MIME type wrapped in
        // FileNameAndType; if letterType equals itemType, the letter document is also listed among
        // the items.
        return DocumentFlowAggregateType.Letter(
            id = letter?.id,
            isFileHrefEmpty = letter?.fileHref.isNullOrEmpty(),
            title = letter?.contentText ?: "",
            items = documents.filter { it.type == itemType }
                .map { letterItem ->
                    DocumentAggregate.Letter(
                        id = letterItem.id,
                        file = FileNameAndType(
                            name = letterItem.name,
                            mimeType = letterItem.fileMimeType
                        ),
                        printFormHref = letterItem.printFormHref,
                        fileHref = letterItem.fileHref,
                        isDecrypted = letterItem.isDecrypted(),
                        fileSize = letterItem.fileSize,
                    )
                },
        )
    }
}
