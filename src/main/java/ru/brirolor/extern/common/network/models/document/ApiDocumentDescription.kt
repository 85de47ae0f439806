/*
 * Carries a document's descriptive JSON: its type, name, byte size, and content and printed MIME
 * types. It also holds the signing and decrypted certificates, the isPositive flag, the reply
 * deadline and showingOrder.
 */
package ru.brirolor.extern.common.network.models.document

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.network.models.signCertificate.ApiSignCertificates
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.common.shared.repository.model.DocumentType

/**
 * The size is a Long, so content of more than Int.MAX_VALUE bytes still fits. Every field is
 * nullable, so callers must handle absence rather than rely on defaults.
 */
class ApiDocumentDescription(
        @SerializedName("type")
        val type: DocumentType? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("contentSizeBytes")
        val contentSizeBytes: Long? = null,

        @SerializedName("contentType")
        val contentType: DocumentFileMimeType? = null,

        @SerializedName("printedContentType")
        val printedContentType: DocumentFileMimeType? = null,

        @SerializedName("signCertificates")
        val signCertificates: ApiSignCertificates? = null,

        @SerializedName("decryptedCertificates")
        val decryptedCertificates: List<ApiDocumentCertificate>? = null,

        @SerializedName("isPositive")
        val isPositive: Boolean? = null,

        @SerializedName("replyDeadlineDate")
        val replyDeadlineDate: OffsetDateTime? = null,

        @SerializedName("showingOrder")
        val showingOrder: Int? = null
)
