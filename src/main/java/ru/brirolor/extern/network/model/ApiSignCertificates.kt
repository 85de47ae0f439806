/*
 * Pairs a certificate list with a status value read from the same JSON object; both fields are
 * nullable.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

data class ApiSignCertificates(
    @SerializedName("certificates")
    val certificates: List<ApiDocumentCertificate>?,
    @SerializedName("status")
    val status: ApiSignCertificatesStatusValue?
)
