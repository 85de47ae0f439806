/*
 * Describes a document by its DocumentType, name, MIME type, size in bytes, the certificates used
 * for decryption and for signing, and showingOrder.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.repository.model.DocumentType

/**
 * contentSizeBytes is a Long, so sizes beyond the Int range still fit, and every field may be
 * null.
 */
internal class ApiDocumentDescription(
    @SerializedName("type") val type: DocumentType?,
    @SerializedName("name") val name: String?,
    @SerializedName("contentType") val contentType: DocumentFileMimeType?,
    @SerializedName("contentSizeBytes") val contentSizeBytes: Long?,
    @SerializedName("decryptedCertificates") val decryptedCertificates: List<ApiDocumentCertificate>?,
    @SerializedName("signCertificates") val signCertificates: ApiSignCertificates?,
    @SerializedName("showingOrder") val showingOrder: Int?,
)
