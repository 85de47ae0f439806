/*
 * Builds what the document flow screens show from loaded flows. build turns each flow into a list
 * row with a status icon and a receipt deadline state. createDocumentFlowAggregate turns one flow,
 * with its documents and DSS certificates, into the detail model. That model takes its shape from
 * the flow type: demands go through createDemand, flow types listed in LETTER_TYPES go to
 * letterBuilder, and every other flow becomes a chain built by the DocumentAggregateBuilder
 * reached through chainFlowBuilder. createTitle and documentFlowMetaBuilder then add the title,
 * description and demand status, and dateTimeProvider supplies the current date for every deadline
 * state.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import androidx.compose.ui.text.AnnotatedString
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.entity.DemandActionState
import ru.brirolor.extern.common.shared.entity.DemandReceiptState
import ru.brirolor.extern.common.shared.entity.Document
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.entity.DocumentFlowAggregateLight
import ru.brirolor.extern.common.shared.entity.DocumentFlowChainType
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.repository.model.Certificate
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowType
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregate
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowCertificateState
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand.DemandBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo.SedoChainBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo.SedoRegularBuilder

class DocumentFlowAggregateBuilder(

    val dateTimeProvider: DateTimeProvider,
    val resourceProvider: ResourceProvider,

    val documentFlowMetaBuilder: DocumentFlowMetaBuilder,

    val chainFlowBuilder: ChainFlowBuilder,

    val demandBuilder: DemandBuilder,

    val fssBuilder: FssBuilder,
    val letterBuilder: LetterBuilder,
    val ovedBuilder: OvedBuilder,
    val plainBuilder: PlainBuilder,

    // Сэдо
    val sedoRegularBuilder: SedoRegularBuilder,
    val sedoChainBuilder: SedoChainBuilder

) {

    /**
     * Picks the detail screen title. For a demand it counts the documents that are not the main
     * one. With none, the title is the trade operation name, or the flow type name if that is
     * empty. With one, it is that document's regular file name. With more, it is a plural string,
     * for example the document_flow_demands plural for 3 when there are 3 extra documents. Other
     * flow types use the trade operation name unless it is empty.
     */
    fun createTitle(
            flowType: DocumentFlowAggregateType,
            tradeOperationName: String,
            docFlowTypeName: String
    ): String {
        return when (flowType) {
            is DocumentFlowAggregateType.Demand -> {
                val otherDocuments = flowType.documents.filterNot { it.isMainDocument }
                when(otherDocuments.size) {
                    0 -> {
                      if (tradeOperationName.isNotEmpty()) {
                          tradeOperationName
                      } else {
                        docFlowTypeName
                      }
                    }
                    // Index 0 exists here because this branch runs only for a list of exactly one
                    // element.
                    1 -> otherDocuments[0].fileData.fileNameAndType.regularName
                    else -> resourceProvider.getQuantityString(
                        R.plurals.document_flow_demands, otherDocuments.size, otherDocuments.size)
                }
            }
            else -> if (tradeOperationName.isNotEmpty()) tradeOperationName
            else docFlowTypeName
        }
    }

    /**
     * The loaded flow as the screen shows it: a demand gets its documents, certificates and reply
     * state, a letter its text and attachments, every other flow the chain of its documents.
     */
    fun createDocumentFlowAggregate(
        documentFlow: DocumentFlow,
        documents: List<Document>,
        dssCertificates: List<Certificate>
    ): DocumentFlowAggregate {
        // A null lookup means the flow type is not a letter type. A pair gives the letter and
        // attachment document types passed to letterBuilder; for example, PfrLetter gives
        // PfrLetter and PfrLetterAttachment.
        val letterTypes = LETTER_TYPES[documentFlow.type]
        // FnsDemand is checked first, but it is not a key of LETTER_TYPES, so the order of the
        // first two branches does not change which one matches.
        val flowType: DocumentFlowAggregateType = when {
            documentFlow.type == DocumentFlowType.FnsDemand -> createDemand(documentFlow, documents, dssCertificates)
            letterTypes != null -> letterBuilder.innerCreateLetterType(documents, letterTypes.first, letterTypes.second)
            else -> DocumentFlowAggregateType.Chain(
                chainType = when (documentFlow.successState) {
                    DocumentFlowSuccessState.Successful -> DocumentFlowChainType.Success
                    DocumentFlowSuccessState.Failed -> DocumentFlowChainType.Fail
                    DocumentFlowSuccessState.Warning -> DocumentFlowChainType.Warning
                    // A flow with no success state shows as neutral in progress here, while its
                    // list row in build gets no status info at all.
                    DocumentFlowSuccessState.Neutral, null -> DocumentFlowChainType.NeutralInProgress
                },
                documents = documents.map { chainFlowBuilder.documentAggregateBuilder.buildChain(documentFlow, it) }
            )
        }
        // Only a demand gets a demand status; every other flow type gets an empty annotated
        // string.
        val demand = flowType as? DocumentFlowAggregateType.Demand
        // The title candidates are formName, then formShortName. Requisites join the non-empty INN
        // and KPP with a slash: 1234567890 and 123456789 give 1234567890/123456789, an INN alone
        // gives just the INN, and both empty give an empty string.
        return DocumentFlowAggregate(
            title = createTitle(flowType, documentFlow.formName, documentFlow.formShortName),
            transport = documentFlow.contractorName,
            description = documentFlowMetaBuilder.getDescription(documentFlow, documentFlow.sendDate.format(DateFormat.D_MMMM_YYYY)),
            demandStatus = demand?.let(documentFlowMetaBuilder::createDemandStatus) ?: AnnotatedString(""),
            organizationName = documentFlow.organizationName,
            requisites = listOf(documentFlow.organizationInn, documentFlow.organizationKpp).filter { it.isNotEmpty() }.joinToString("/"),
            documentFlowType = flowType
        )
    }

    /**
     * The rows of the document flow list: each flow's title, send date, description and organization,
     * its status from the flow's success state, and for a demand whether its receipt is still due.
     */
    fun build(documents: List<DocumentFlow>): List<DocumentFlowAggregateLight> = documents.map { flow ->
        DocumentFlowAggregateLight(
            id = flow.id,
            title = flow.formName.ifEmpty { flow.formShortName },
            sendDate = flow.sendDate,
            statusInfo = when (flow.successState) {
                // Each success state maps to one pair of icon and status type.
                DocumentFlowSuccessState.Successful -> DocumentFlowStatusInfo(DocumentFlowStatusIcon.Success, DocumentFlowStatusType.Success)
                DocumentFlowSuccessState.Failed -> DocumentFlowStatusInfo(DocumentFlowStatusIcon.Failure, DocumentFlowStatusType.Error)
                DocumentFlowSuccessState.Warning -> DocumentFlowStatusInfo(DocumentFlowStatusIcon.Warning, DocumentFlowStatusType.Warning)
                DocumentFlowSuccessState.Neutral -> DocumentFlowStatusInfo(DocumentFlowStatusIcon.Waiting, DocumentFlowStatusType.Neutral)
                // A flow with no success state gets no status info in its list row.
                null -> null
            },
            description = documentFlowMetaBuilder.getDescription(flow, flow.sendDate.format(DateFormat.D_MMMM_YYYY)),
            organizationName = flow.organizationName,
            documentFlowStatus = flow.receiptDeadlineDate
                ?.takeIf { flow.type == DocumentFlowType.FnsDemand && flow.receiptDate == null }
                ?.let { DemandActionState.ReceiptSendBefore(it, dateTimeProvider.currentDate) }
                ?: DemandActionState.EmptyDemandActionState,
        )
    }

    /**
     * Builds the demand model. It keeps only the demand's own document types and takes the
     * Fns534Demand document as the main one. It takes the first Fns534DemandReceipt among all
     * documents as the receipt. It picks the first DSS certificate whose thumbprint matches a
     * decryption certificate of any demand document.
     */
    private fun createDemand(
        documentFlow: DocumentFlow,
        documents: List<Document>,
        dssCertificates: List<Certificate>
    ): DocumentFlowAggregateType.Demand {
        // The current date is read once, so every deadline state of this demand uses the same
        // date.
        val currentDate = dateTimeProvider.currentDate
        val demandDocuments = documents.filter { it.type in DEMAND_DOCUMENT_TYPES }
        // Without an Fns534Demand document, mainDocument is null and the sign certificate status
        // falls back to Unavailable.
        val mainDocument = demandDocuments.firstOrNull { it.type == DocumentType.Fns534Demand }
        // The receipt is searched in all documents because its type is not in
        // DEMAND_DOCUMENT_TYPES, so demandDocuments never contains it.
        val receipt = documents.firstOrNull { it.type == DocumentType.Fns534DemandReceipt }
        // Certificates are tried in list order, so when several match, the earliest DSS
        // certificate in the list is chosen.
        val decryptionCertificate = dssCertificates.firstOrNull { certificate ->
            demandDocuments.any { document -> document.decryptionCertificates.any { it.thumbprint == certificate.thumbprint } }
        }
        val signCertificatesStatus = mainDocument?.signCertificatesStatus ?: SignCertificatesStatus.Unavailable
        return DocumentFlowAggregateType.Demand(
            demandReceiptState = DemandReceiptState(
                receiptStatus = documentFlow.receiptStatus,
                demandStatus = receipt?.sendDate
                    ?.let { DemandReceiptState.DemandStatus.SentReceipt(it) }
                    ?: DemandReceiptState.DemandStatus.NotSent,
                replyState = when {
                    // A found receipt wins over the deadline. Without a receipt, a deadline gives
                    // ReceiptSendBefore, and with neither, the state is empty.
                    receipt != null -> DemandActionState.ReceiptSent(receipt.sendDate, currentDate)
                    documentFlow.receiptDeadlineDate != null ->
                        DemandActionState.ReceiptSendBefore(documentFlow.receiptDeadlineDate, currentDate)
                    else -> DemandActionState.EmptyDemandActionState
                }
            ),
            certificateState = when {
                // Having no DSS certificates at all is reported apart from having certificates
                // none of which matches a demand document.
                dssCertificates.isEmpty() -> DocumentFlowCertificateState.NoCertificates
                decryptionCertificate == null -> DocumentFlowCertificateState.NoDecryptionCertificate
                else -> DocumentFlowCertificateState.Success(decryptionCertificate)
            },
            documents = demandDocuments.map { document ->
                DocumentAggregate.Demand(
                    id = document.id,
                    fileData = chainFlowBuilder.documentAggregateBuilder.buildChain(documentFlow, document).fileData,
                    documentDecryptedState = when {
                        // An already decrypted document is Decrypted whatever the certificates.
                        // Otherwise it is Decryptable only when a matching certificate was found,
                        // and Encrypted when none was.
                        document.isDecrypted -> DocumentDecryptedState.Decrypted
                        decryptionCertificate != null -> DocumentDecryptedState.Decryptable
                        else -> DocumentDecryptedState.Encrypted
                    },
                    contentId = null,
                    isMainDocument = document.type == DocumentType.Fns534Demand
                )
            },
            signCertificateStatus = signCertificatesStatus,
            responseState = ILCE.Init(),
            checkingState = ILCE.Init(),
            signCertificatesInfo = (signCertificatesStatus as? SignCertificatesStatus.Success)?.certificatesInfo.orEmpty(),
        )
    }

    /**
     * Lookup tables for the flow type dispatch in createDocumentFlowAggregate and the document
     * filter in createDemand.
     */
    private companion object {
        /** Documents of a demand that are checked and answered together. */
        val DEMAND_DOCUMENT_TYPES = setOf(
            DocumentType.Fns534Demand,
            DocumentType.Fns534DemandAttachment,
            DocumentType.Fns534DemandDescription,
        )

        /** Letter and attachment document types of each letter flow. */
        val LETTER_TYPES = mapOf(
            DocumentFlowType.FnsLetter to (DocumentType.Fns534Letter to DocumentType.Fns534LetterAttachment),
            DocumentFlowType.FnsCuLetter to (DocumentType.Fns534CuLetter to DocumentType.Fns534CuLetterAttachment),
            DocumentFlowType.StatLetter to (DocumentType.StatLetter to DocumentType.StatLetterAttachment),
            DocumentFlowType.StatCuLetter to (DocumentType.StatCuLetter to DocumentType.StatCuLetterAttachment),
            DocumentFlowType.PfrLetter to (DocumentType.PfrLetter to DocumentType.PfrLetterAttachment),
            DocumentFlowType.PfrCuLetter to (DocumentType.PfrCuLetter to DocumentType.PfrCuLetterAttachment),
        )
    }
}
