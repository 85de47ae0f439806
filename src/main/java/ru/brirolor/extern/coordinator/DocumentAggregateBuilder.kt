/*
 * Builds DocumentAggregate.Chain entries in one of two ways. The first copies the fields of a
 * document in a flow and asks DocumentFlowTypeToTextMapper for a toolbar title. The second makes a
 * bare placeholder from just a title and a file name.
 */
package ru.brirolor.extern.coordinator

import java.io.IOException
import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.entity.FileNameAndType
import ru.brirolor.extern.repository.model.Document
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.repository.model.DocumentFlow

class DocumentAggregateBuilder(val documentFlowTypeToTextMapper: DocumentFlowTypeToTextMapper) {

    @Throws(IOException::class)
    fun buildChain(flow: DocumentFlow, document: Document, title: String? = documentFlowTypeToTextMapper.getDocumentFlowTitleForToolbar(document, flow)): DocumentAggregate.Chain {
        return DocumentAggregate.Chain(
                id = document.id,
                file = FileNameAndType(document.name, document.fileMimeType),
                printFormHref = document.printFormHref,
                fileHref = document.fileHref,
                clickable = document.type?.isClickableDocument ?: false,
                decrypted = document.isDecrypted(),
                date = document.sendDate,
                title = title,
                type = document.type
        )
    }

    @Throws(IOException::class)
    fun buildChain(title: String, name: String): DocumentAggregate.Chain = DocumentAggregate.Chain(
            id = "",
            file = FileNameAndType(name, DocumentFileMimeType.Binary),
            printFormHref = "",
            fileHref = "",
            clickable = false,
            title = title,
            decrypted = false,
            date = null,
            type = null
    )
}
