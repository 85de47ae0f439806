/*
 * Fetches one document flow by id and access token and builds a DocumentFlowCompound from it. Each
 * API document becomes a Document: URLs are picked from links by rel, missing fields get defaults,
 * and a signing-certificate status comes from either the API status or the certificate list.
 * Documents that end up with NoSuitableCertificates are also reported to analytics. The small Rx
 * Function classes in this package read their mappers from an instance of this class.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.entity.ByteUnit
import ru.brirolor.extern.extensions.orEmpty
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.CheckDemandMapper
import ru.brirolor.extern.network.mapper.DocumentFlowMapper
import ru.brirolor.extern.network.mapper.DssCryptoMapper
import ru.brirolor.extern.network.mapper.OrganizationMapper
import ru.brirolor.extern.network.model.ApiLinkRel
import ru.brirolor.extern.network.model.ApiSignCertificatesStatusValue
import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.repository.model.Document
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.repository.model.DocumentFlowCompound
import ru.brirolor.extern.repository.model.SignCertificateInfo
import ru.brirolor.extern.repository.model.SignCertificatesStatus

/**
 * The mappers are public vals because the Function adapters, such as OrganizationsFunction and
 * TaskStateFunction, read them directly from this instance, so making them private would break
 * those adapters.
 */
class DocumentFlowRepository(
    val serviceApi: ServiceApi,
    val documentFlowMapper: DocumentFlowMapper,
    val checkDemandMapper: CheckDemandMapper,
    val dssCryptoMapper: DssCryptoMapper,
    val organizationMapper: OrganizationMapper
) {

    /**
     * Nothing runs until the returned Single is subscribed. An API error skips the map and reaches
     * the subscriber as the Single's error, and an exception thrown inside the map, from a mapper
     * or the analytics call, also fails the Single.
     */
    fun getDocumentFlowCompound(documentFlowId: String, accessToken: String?): Single<DocumentFlowCompound> =
        serviceApi.getDocumentFlow(documentFlowId, accessToken)
            .map { flow ->
                val documents = flow.documents.orEmpty().map { document ->
                    with(documentFlowMapper.documentMapper) {
                        // Built inside with(documentFlowMapper.documentMapper), so unqualified
                        // calls in this block may resolve to that mapper. contentUrl comes from
                        // the first decrypted meta whose compressed is exactly false, then its
                        // first Content link; a null compressed does not match. Missing values
                        // fall back as follows: size to 0 bytes, MIME type to Binary, send date to
                        // OffsetDateTime.MIN and showingOrder to 0.
                        Document(
                            id = document.id,
                            name = document.description?.name.orEmpty(),
                            documentFlowId = flow.documentFlowId,
                            type = document.description?.type,
                            contentUrl = document.content?.decryptedMetas
                                ?.firstOrNull { it.compressed == false }
                                ?.links
                                ?.firstOrNull { it.rel == ApiLinkRel.Content }
                                ?.href
                                .orEmpty(),
                            replyUrl = document.links.orEmpty()
                                .firstOrNull { it.rel == ApiLinkRel.Reply }
                                ?.href
                                .orEmpty(),
                            printUrl = document.links.orEmpty()
                                .firstOrNull { it.rel == ApiLinkRel.Print }
                                ?.href
                                .orEmpty(),
                            size = ByteUnit(document.description?.contentSizeBytes ?: 0L),
                            mimeType = document.description?.contentType ?: DocumentFileMimeType.Binary,
                            sendOffsetDateTime = document.sendDate ?: OffsetDateTime.MIN,
                            certificates = document.description?.decryptedCertificates
                                .orEmpty()
                                .map {
                                    // Each decrypted certificate keeps only its thumbprint and
                                    // serial number.
                                    CertificateInfo(
                                        thumbprint = it.thumbprint,
                                        serialNumber = it.serialNumber
                                    )
                                },
                            signCertificatesStatus = document.description?.signCertificates?.status?.let { status ->
                                when (status) {
                                    // An explicit API status always wins over the certificate
                                    // list: Unknown becomes Unavailable and AccessDenied becomes
                                    // Forbidden. The list is used only when the status is null. A
                                    // non-empty list gives Success with one entry per certificate,
                                    // and a null or empty list gives Unavailable. For example,
                                    // NoDssCertificates with two certificates stays
                                    // NoDssCertificates, while no status with two certificates
                                    // gives Success with two entries.
                                    ApiSignCertificatesStatusValue.NoSuitableCertificates ->
                                        SignCertificatesStatus.NoSuitableCertificates
                                    ApiSignCertificatesStatusValue.NoDssCertificates ->
                                        SignCertificatesStatus.NoDssCertificates
                                    ApiSignCertificatesStatusValue.Unknown ->
                                        SignCertificatesStatus.Unavailable
                                    ApiSignCertificatesStatusValue.AccessDenied ->
                                        SignCertificatesStatus.Forbidden
                                }
                            }
                                ?: document.description?.signCertificates?.certificates
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { certificates ->
                                        SignCertificatesStatus
                                            .Success(
                                                certificates.map { signCertificate ->
                                                    SignCertificateInfo(
                                                        serialNumber = signCertificate.serialNumber,
                                                        thumbprint = signCertificate.thumbprint,
                                                        legalType = signCertificate.legalStatus,
                                                        subjectFio = signCertificate.subjectFio,
                                                        validTo = signCertificate.validTo
                                                            .orEmpty()
                                                    )
                                                }
                                            )
                                    }
                                ?: SignCertificatesStatus.Unavailable,
                            serviceText = document.contentText.orEmpty(),
                            showingOrder = document.description?.showingOrder ?: 0
                        )
                            .also {
                                // The check runs per document after it is built. A flow with three
                                // documents lacking suitable certificates sends three events, each
                                // carrying the flow id and the status code.
                                if (it.signCertificatesStatus is SignCertificatesStatus.NoSuitableCertificates) {
                                    analytics.trackEventInternal(
                                        event = AnalyticsEvent.CheckDemandNoSignCertificate,
                                        parameters = mapOf(
                                            "dcId" to flow.documentFlowId,
                                            "signCertificatesStatus" to it.signCertificatesStatus.code
                                        )
                                    )
                                }
                            }
                    }
                }

                // Documents keep the API's order, because showingOrder is stored but not used for
                // sorting here.
                val compound = DocumentFlowCompound(
                    documents = documents,
                    documentFlow = documentFlowMapper.mapDocumentFlow(flow)
                )

                compound
            }
            .subscribeOnIo()


}
