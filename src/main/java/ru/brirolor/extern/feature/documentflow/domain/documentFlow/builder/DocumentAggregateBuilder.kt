/*
 * Turns documents into the chain entries of a flow's detail screen. One buildChain overload builds
 * an entry from a loaded document and its flow: it takes the title from the mapper, the file data
 * from the document, and the click behaviour from the document type through createClickType. The
 * other overload builds a bare entry that has only a title, a document name and a click type.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.extern.common.shared.entity.ByteUnit
import ru.brirolor.extern.common.shared.entity.Document
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.FileData
import ru.brirolor.extern.common.shared.entity.FileNameAndType
import ru.brirolor.extern.common.shared.entity.PrintForm
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow

class DocumentAggregateBuilder(
    val documentFlowTypeToTextMapper: DocumentFlowTypeToTextMapper
) {
    fun buildChain(flow: DocumentFlow, document: Document): DocumentAggregate.Chain {
        // The title is the mapper's text for this document's type, combined with the flow's
        // success state and extended status; the last argument is always null here.
        val status =
            documentFlowTypeToTextMapper.map(document.type, flow.successState, flow.extendedStatus, null)

        return DocumentAggregate.Chain(
            id = document.id,
            fileData = FileData(
                fileNameAndType = FileNameAndType(document.name, document.fileMimeType),
                printForm = document.printFormHref.takeIf { it.isNotEmpty() }
                    ?.let { PrintForm(it, document.printedContentType) },
                fileHref = document.fileHref,
                fileSize = document.fileSize
            ),
            clickType = createClickType(document),
            isDecrypted = document.isDecrypted,
            title = status,
            sendDate = document.sendDate,
            documentType = document.type,
            chainLinkType = DocumentAggregate.Chain.ChainLinkType.Common
        )
    }

    /**
     * Follows the click type of the document's type. A Text type falls back to NotClickable when
     * contentText is blank, for example spaces only, and a document with no type is not clickable
     * either.
     */
    fun createClickType(document: Document): DocumentAggregate.Chain.ClickType = when (document.type?.clickType) {
        DocumentType.ClickType.NotClickable -> DocumentAggregate.Chain.ClickType.NotClickable
        DocumentType.ClickType.Text ->
            document.contentText
                .takeIf { it.isNotBlank() }
                ?.let { DocumentAggregate.Chain.ClickType.Text(document.name, text = it) }
                ?: DocumentAggregate.Chain.ClickType.NotClickable
        DocumentType.ClickType.File -> DocumentAggregate.Chain.ClickType.File
        null -> DocumentAggregate.Chain.ClickType.NotClickable
    }

    /**
     * Builds an entry that is not tied to a loaded document: it has an empty id and link, zero
     * size, binary mime type, no send date, no type and is not decrypted. Unless a click type is
     * passed, it is not clickable.
     */
    fun buildChain(title: String, documentName: String, clickType: DocumentAggregate.Chain.ClickType = DocumentAggregate.Chain.ClickType.NotClickable) =
        DocumentAggregate.Chain(
            title = title,
            fileData = FileData(
                fileNameAndType = FileNameAndType(documentName, DocumentFileMimeType.Binary),
                printForm = null,
                fileHref = "",
                fileSize = ByteUnit(0L)
            ),
            chainLinkType = DocumentAggregate.Chain.ChainLinkType.Common,
            isDecrypted = false,
            clickType = clickType,
            id = "",
            documentType = null,
            sendDate = null
        )
}
