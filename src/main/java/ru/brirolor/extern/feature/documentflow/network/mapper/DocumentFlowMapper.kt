/*
 * Converts document-flow network responses into domain models, and turns domain filter choices
 * into network filter values. The companion functions need no instance: map builds a page and
 * passes each list item to mapDocumentFlow, while the instance method mapDocumentFlowCompound
 * pairs mapDocumentFlow with the private mapDocument for each attached document. Throughout,
 * absent strings become empty strings and absent send or last-change dates become
 * OffsetDateTime.MIN. Enum values are translated one to one inside exhaustive when expressions.
 */
package ru.brirolor.extern.feature.documentflow.network.mapper

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.domain.models.paging.EntityPage
import ru.brirolor.extern.common.network.mappers.DocumentMapper
import ru.brirolor.extern.common.network.models.ApiControlUnitFilterType
import ru.brirolor.extern.common.network.models.ApiFilterType
import ru.brirolor.extern.common.network.models.document.ApiDocument
import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlow
import ru.brirolor.extern.common.network.models.signCertificate.ApiSignCertificatesStatusValue
import ru.brirolor.extern.common.shared.entity.ByteUnit
import ru.brirolor.extern.common.shared.entity.Document
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.common.shared.repository.model.SignCertificateInfo
import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlowCompound
import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlowList
import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlowStatus
import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlowSuccessState
import ru.brirolor.extern.common.network.models.link.ApiLinkRel
import ru.brirolor.extern.common.shared.entity.SfrSectionInfo
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow
import ru.brirolor.extern.repository.model.DocumentFlowContractorType
import ru.brirolor.extern.feature.documentflow.data.repository.model.Fio

/**
 * Apart from the documentMapper property, mapDocumentFlowCompound is the only public member
 * outside the companion object, so list and filter mapping can be called without building this
 * class.
 */
class DocumentFlowMapper(val documentMapper: DocumentMapper) {
    companion object {
        /**
         * Turns the selected document-flow filter into the request filter. All yields null, so no
         * type value comes back for it. Sedo is resolved through its nested direction: for
         * example, Sedo with SedoType.Incoming gives ApiFilterType.SedoIncoming.
         */
        @JvmStatic
        fun mapFilterType(type: DocumentFlowFilterType): ApiFilterType? {
            // Because this when is used as an expression over the filter subtypes, each subtype
            // must have a branch. A new filter type will therefore not compile until it is mapped
            // here.
            return when (type) {
                is DocumentFlowFilterType.All -> null
                is DocumentFlowFilterType.Application -> ApiFilterType.Application
                is DocumentFlowFilterType.Demand -> ApiFilterType.Demand
                is DocumentFlowFilterType.Letter -> ApiFilterType.Letter
                is DocumentFlowFilterType.Reconciliation -> ApiFilterType.Reconciliation
                is DocumentFlowFilterType.Report -> ApiFilterType.Report
                is DocumentFlowFilterType.Sedo -> when (type.type) {
                    // Unlike the top-level All, which maps to null, a Sedo filter with no
                    // direction still sends the general Sedo value.
                    DocumentFlowFilterType.SedoType.All -> ApiFilterType.Sedo
                    DocumentFlowFilterType.SedoType.Incoming -> ApiFilterType.SedoIncoming
                    DocumentFlowFilterType.SedoType.Outgoing -> ApiFilterType.SedoOutgoing
                }
                is DocumentFlowFilterType.Submission -> ApiFilterType.Submission
            }
        }

        /**
         * Maps the control-unit choice the same way: All gives null, and every other unit gives a
         * concrete API value.
         */
        @JvmStatic
        fun mapFilterControlUnit(type: ControlUnitFilterType): ApiControlUnitFilterType? {
            return when (type) {
                ControlUnitFilterType.All -> null
                ControlUnitFilterType.Fns -> ApiControlUnitFilterType.Fns
                // This is the only pair here whose names differ: the domain Rosstat corresponds to
                // the API value Stat.
                ControlUnitFilterType.Rosstat -> ApiControlUnitFilterType.Stat
                ControlUnitFilterType.Fss -> ApiControlUnitFilterType.Fss
                ControlUnitFilterType.Pfr -> ApiControlUnitFilterType.Pfr
                ControlUnitFilterType.Sfr -> ApiControlUnitFilterType.Sfr
            }
        }

        /**
         * Builds one page from a list response. The next-page href comes from the first link whose
         * rel is Next, and it is null when links is null or holds no Next link. A null
         * documentFlows list yields an empty page rather than failing. For example, links [Self,
         * Next(href "h")] give a next href of "h".
         */
        @JvmStatic
        fun map(list: ApiDocumentFlowList): EntityPage<DocumentFlow> =
            EntityPage(
                list.totalCount,
                list.links?.find { l -> l.rel == ApiLinkRel.Next }?.href,
                list.documentFlows.orEmpty().map(::mapDocumentFlow)
            )

        /**
         * Arguments go to the DocumentFlow constructor by position. Several neighbouring
         * parameters share a type (strings, nullable dates), so swapping two of them would still
         * compile while filling the wrong fields. Keep this order in step with the constructor.
         */
        @JvmStatic
        fun mapDocumentFlow(flow: ApiDocumentFlow): DocumentFlow =
            DocumentFlow(
                flow.documentFlowId.orEmpty(),
                flow.accountId.orEmpty(),
                flow.description?.period.orEmpty(),
                flow.description?.correction.orEmpty(),
                flow.type,
                flow.status?.let {
                    // A null status stays null. Otherwise each API status becomes the domain
                    // status of the same name.
                    when (it) {
                        ApiDocumentFlowStatus.Sent -> DocumentFlowStatus.Sent
                        ApiDocumentFlowStatus.Arrived -> DocumentFlowStatus.Arrived
                        ApiDocumentFlowStatus.Delivered -> DocumentFlowStatus.Delivered
                        ApiDocumentFlowStatus.Received -> DocumentFlowStatus.Received
                        ApiDocumentFlowStatus.Processed -> DocumentFlowStatus.Processed
                        ApiDocumentFlowStatus.ResponseArrived -> DocumentFlowStatus.ResponseArrived
                        ApiDocumentFlowStatus.ResponseProcessed -> DocumentFlowStatus.ResponseProcessed
                        ApiDocumentFlowStatus.Finished -> DocumentFlowStatus.Finished
                    }
                },
                flow.successState?.let {
                    // Success state follows the same rule: null passes through, and the four API
                    // states map to their namesakes.
                    when (it) {
                        ApiDocumentFlowSuccessState.Failed -> DocumentFlowSuccessState.Failed
                        ApiDocumentFlowSuccessState.Neutral -> DocumentFlowSuccessState.Neutral
                        ApiDocumentFlowSuccessState.Warning -> DocumentFlowSuccessState.Warning
                        ApiDocumentFlowSuccessState.Successful -> DocumentFlowSuccessState.Successful
                    }
                },
                flow.description?.formName.orEmpty(),
                flow.description?.formShortName.orEmpty(),
                flow.sendDate ?: OffsetDateTime.MIN,
                flow.description?.replyTillDate,
                flow.description?.replyDeadlineDate,
                flow.description?.receiptDate,
                flow.description?.replyDate,
                flow.description?.receiptDeadlineDate,
                flow.description?.expiryDate,
                flow.description?.cuReplyTillDate,
                flow.lastChangeDate ?: OffsetDateTime.MIN,
                flow.description?.recipient?.name
                    ?: flow.description?.sender?.name.orEmpty(),
                flow.description?.recipient?.code
                    ?: flow.description?.sender?.code.orEmpty(),
                when {
                    // The recipient takes precedence over the sender, but name and code above fall
                    // back separately. Take a recipient with code "X" and no name, plus a sender
                    // named "Y": the result is name "Y", code "X" and type Recipient. With neither
                    // party present, name and code are empty and the type is null.
                    flow.description?.recipient != null -> DocumentFlowContractorType.Recipient
                    flow.description?.sender != null -> DocumentFlowContractorType.Sender
                    else -> null
                },
                flow.description?.organization?.id.orEmpty(),
                flow.description?.organization?.name.orEmpty(),
                flow.description?.organization?.inn.orEmpty(),
                flow.description?.organization?.kpp.orEmpty(),
                flow.description?.extendedStatus,
                flow.description?.snils,
                flow.description?.sickListNumber,
                flow.description?.sickListStatus,
                flow.description?.fio?.let { fio ->
                    if (fio.surname != null || fio.name != null || fio.patronymic != null)
                        // A Fio is created only when at least one part is present; if all three
                        // are null the field stays null. The constructor receives name before
                        // surname, which is a different order from the check above, so keep the
                        // positions matched to Fio.
                        Fio(
                            fio.name.orEmpty(),
                            fio.surname.orEmpty(),
                            fio.patronymic.orEmpty()
                        )
                    else
                        null
                },
                flow.description?.sfrSectionInfos?.map { i -> SfrSectionInfo(
                    i.formName.orEmpty(),
                    i.formShortName.orEmpty(),
                    i.period.orEmpty(),
                    i.correction.orEmpty()
                ) }.orEmpty(),
                flow.description?.registrationNumber,
                flow.description?.receiptStatus
            )

    }

    /**
     * The flow with its documents. A missing documents list gives no documents; absent document
     * fields become empty strings, size 0 and the Binary type. An explicit sign-certificates
     * status wins over the certificate list, and neither gives Unavailable.
     */
    fun mapDocumentFlowCompound(flow: ApiDocumentFlow): DocumentFlowCompound =
        DocumentFlowCompound(
            documents = flow.documents.orEmpty().map { document -> mapDocument(document, flow.documentFlowId.orEmpty()) },
            documentFlow = mapDocumentFlow(flow)
        )

    /**
     * Stamps every document with the id of its parent flow, which is the empty string when the
     * flow has no id. Absent numeric and boolean fields default to 0 or false.
     */
    private fun mapDocument(document: ApiDocument, documentFlowId: String): Document {
        // description may be null, so every field taken from it is read through safe calls and
        // given a default.
        val description = document.description
        val signCertificates = description?.signCertificates
        // fileHref comes from the first decrypted meta whose compressed flag is exactly false (a
        // null flag is skipped), then from that meta's first Content link. The print and reply
        // hrefs are the first Print and Reply links on the document. A missing step in any of
        // these chains gives an empty string.
        return Document(
            id = document.id,
            name = description?.name.orEmpty(),
            documentFlowId = documentFlowId,
            type = description?.type,
            fileHref = document.content?.decryptedMetas
                ?.firstOrNull { it.compressed == false }
                ?.links?.firstOrNull { it.rel == ApiLinkRel.Content }
                ?.href.orEmpty(),
            printFormHref = document.links?.firstOrNull { it.rel == ApiLinkRel.Print }?.href.orEmpty(),
            printedContentType = description?.printedContentType ?: DocumentFileMimeType.Pdf,
            replyDemandReceiptHref = document.links?.firstOrNull { it.rel == ApiLinkRel.Reply }?.href.orEmpty(),
            fileSize = ByteUnit(description?.contentSizeBytes ?: 0L),
            fileMimeType = description?.contentType ?: DocumentFileMimeType.Binary,
            sendDate = document.sendDate,
            decryptionCertificates = ArrayList(description?.decryptedCertificates.orEmpty().map {
                // Decryption certificates are collected into a new ArrayList, and a missing
                // thumbprint or serial number becomes an empty string.
                CertificateInfo(thumbprint = it.thumbprint.orEmpty(), serialNumber = it.serialNumber.orEmpty())
            }),
            signCertificatesStatus = when (signCertificates?.status) {
                // A status sent by the server is used as-is and the certificate list is ignored,
                // even when the list is present.
                ApiSignCertificatesStatusValue.NoDssCertificates -> SignCertificatesStatus.NoDssCertificates
                ApiSignCertificatesStatusValue.NoSuitableCertificates -> SignCertificatesStatus.NoSuitableCertificates
                ApiSignCertificatesStatusValue.Unavailable -> SignCertificatesStatus.Unavailable
                ApiSignCertificatesStatusValue.Forbidden -> SignCertificatesStatus.Forbidden
                // With no status, a non-empty certificate list gives Success with one entry per
                // certificate. A null list or an empty list both fall through to Unavailable. For
                // example, two certificates give Success with two entries, while an empty list
                // gives Unavailable.
                null -> signCertificates?.certificates
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { certificates ->
                        SignCertificatesStatus.Success(certificates.map {
                            // A certificate with no validTo gets OffsetDateTime.MIN. legalStatus
                            // and subjectFio are passed through unchanged and may stay null.
                            SignCertificateInfo(
                                serialNumber = it.serialNumber.orEmpty(),
                                thumbprint = it.thumbprint.orEmpty(),
                                legalStatus = it.legalStatus,
                                subjectFio = it.subjectFio,
                                validTo = it.validTo ?: OffsetDateTime.MIN
                            )
                        })
                    }
                    ?: SignCertificatesStatus.Unavailable
            },
            contentText = document.contentText.orEmpty(),
            showingOrder = description?.showingOrder ?: 0,
            replyDeadlineDate = description?.replyDeadlineDate,
            isPositive = description?.isPositive ?: false
        )
    }
}
