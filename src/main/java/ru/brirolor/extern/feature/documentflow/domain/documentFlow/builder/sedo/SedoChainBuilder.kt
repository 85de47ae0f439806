/*
 * Turns the documents of one SEDO flow into an ordered list of chain links and a chain type that
 * sums up the outcome. buildSedoChainType picks documents by type through the inherited
 * BaseSedoBuilder lookups. It passes each one to buildSedoChain, which takes the title from the
 * injected mapper and the click type from the aggregate builder. Every link is inserted at index
 * 0, so the list ends up in reverse insertion order.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo

import ru.brirolor.extern.common.shared.entity.Document
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentFlowChainType
import ru.brirolor.extern.common.shared.entity.FileData
import ru.brirolor.extern.common.shared.entity.FileNameAndType
import ru.brirolor.extern.common.shared.entity.PrintForm
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.common.shared.repository.model.SedoExtendedStatus
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentAggregateBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowTypeToTextMapper

class SedoChainBuilder
(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
    private val documentFlowTypeToTextMapper: DocumentFlowTypeToTextMapper
) : BaseSedoBuilder() {

    // Maps one document to a chain link, copying its id, file data, decryption flag and send date;
    // the caller supplies the link type and the reply status.
    private fun buildSedoChain(
        document: Document,
        chainLinkType: DocumentAggregate.Chain.ChainLinkType,
        sedoExtendedStatus: SedoExtendedStatus?
    ): DocumentAggregate.Chain {
        // Only the SEDO status is passed to the mapper, and a null result from the mapper becomes
        // an empty title.
        val chainLinkName = documentFlowTypeToTextMapper.map(document.type, successState = null, extendedStatus = null, sedoStatus = sedoExtendedStatus) ?: ""
        val clickType = documentAggregateBuilder.createClickType(document)
        return DocumentAggregate.Chain(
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
            ),
            clickType = clickType,
            isDecrypted = document.isDecrypted,
            sendDate = document.sendDate,
            title = chainLinkName,
            documentType = document.type,
            chainLinkType = chainLinkType
        )
    }

    // Insertion order is attachments, then request, then replies or error, so the result reads
    // newest first. Example: documents [A1, A2, Req, R+, R-], where both replies match a reply
    // type, give [R-, R+, Req, A2, A1] with chain type Warning.
    fun buildSedoChainType(
        documents: List<Document>,
        requestType: DocumentType,
        replyTypes: List<DocumentType>,
        errorTypes: List<DocumentType>,
        attachmentsType: DocumentType?
    ): DocumentFlowAggregateType.Chain {
        val chains = ArrayList<DocumentAggregate.Chain>()
        val requestDocument = getDocumentByType(documents, requestType)
        if (attachmentsType != null) {
            val attachments = getDocumentsByType(documents, attachmentsType)
            // Attachments end up in reverse list order; a single attachment is a Common link, and
            // two or more are each marked Attachment.
            attachments.forEach {
                chains.add(
                    0,  // в обратном порядке
                    buildSedoChain(
                        document = it,
                        chainLinkType = when (attachments.size) {
                            1 -> DocumentAggregate.Chain.ChainLinkType.Common
                            else -> DocumentAggregate.Chain.ChainLinkType.Attachment
                        },
                        sedoExtendedStatus = null
                    )
                )
            }
        }
        if (requestDocument != null) {
            chains.add(
                0,  // в обратном порядке
                buildSedoChain(
                    document = requestDocument,
                    chainLinkType = DocumentAggregate.Chain.ChainLinkType.Common,
                    sedoExtendedStatus = null
                )
            )
        }
        val replyDocuments = ArrayList<Document>()
        // Replies are gathered type by type in replyTypes order; an empty replyTypes list yields
        // no replies and falls through to the error check.
        replyTypes.forEach { replyDocuments.addAll(getDocumentsByType(documents, it)) }
        // The error document is looked up even when replies exist, but it is used only when there
        // are none.
        val errorDocument = getErrorDocument(documents, errorTypes)
        if (replyDocuments.isNotEmpty()) {
            // On a non-empty list at most one of these flags can be true; a mix of positive and
            // negative replies sets neither.
            val completelySuccessful = replyDocuments.all { it.isPositive }
            val completelyUnsuccessful = replyDocuments.none { it.isPositive }
            if (replyDocuments.size > 1) {
                // Boolean compareTo ranks false below true, so comparing b to a puts positive
                // replies first, and the stable sort keeps order within each group. Because each
                // reply is then inserted at index 0, negative replies end up ahead of positive
                // ones.
                replyDocuments.sortWith { a, b ->
                    b.isPositive.compareTo(a.isPositive)
                }
            }
            replyDocuments.forEach { documentReply ->
                val sedoExtendedStatus = when {
                    completelySuccessful -> SedoExtendedStatus.CompletelySuccessful
                    completelyUnsuccessful -> SedoExtendedStatus.CompletelyUnsuccessful
                    else ->
                        if (documentReply.isPositive) SedoExtendedStatus.PartiallySuccessful
                        else SedoExtendedStatus.PartiallyUnsuccessful
                }
                chains.add(
                    0, // в обратном порядке
                    buildSedoChain(
                        document = documentReply,
                        chainLinkType = DocumentAggregate.Chain.ChainLinkType.Common,
                        sedoExtendedStatus = sedoExtendedStatus
                    )
                )
            }
            val type = when {
                completelySuccessful -> DocumentFlowChainType.Success
                completelyUnsuccessful -> DocumentFlowChainType.Fail
                else -> DocumentFlowChainType.Warning
            }
            return DocumentFlowAggregateType.Chain(
                chainType = type,
                documents = chains
            )
        } else if (errorDocument != null) {
            // The error link goes above the request and attachment links, and the flow is reported
            // as Fail.
            chains.add(
                0,  // в обратном порядке
                buildSedoChain(
                    document = errorDocument,
                    chainLinkType = DocumentAggregate.Chain.ChainLinkType.Error,
                    sedoExtendedStatus = null
                )
            )
            return DocumentFlowAggregateType.Chain(
                chainType = DocumentFlowChainType.Fail,
                documents = chains
            )
        }
        // With neither replies nor an error, the chain holds whatever request and attachment links
        // were found, possibly none.
        return DocumentFlowAggregateType.Chain(
            chainType = DocumentFlowChainType.NeutralInProgress,
            documents = chains
        )
    }

}
