/*
 * Certificate info on a document, giving thumbprint, serial number, subjectFio, LegalStatus and
 * validTo as an OffsetDateTime, with every field nullable since any may be absent from the JSON.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.repository.model.LegalStatus

class ApiDocumentCertificate(
    @SerializedName("thumbprint") val thumbprint: String?,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("subjectFio") val subjectFio: String?,
    @SerializedName("legalStatus") val legalStatus: LegalStatus?,
    @SerializedName("validTo") val validTo: OffsetDateTime?,
)
