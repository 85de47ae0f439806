/*
 * Holds one entry of a description's decryptedCertificates: serialNumber, subjectFio, legalStatus,
 * validTo and thumbprint. Every field is nullable, so any key missing from the JSON stays null.
 */
package ru.brirolor.extern.common.network.models.document

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.repository.model.LegalStatus

class ApiDocumentCertificate(
        @SerializedName("serialNumber")
        val serialNumber: String? = null,

        @SerializedName("subjectFio")
        val subjectFio: String? = null,

        @SerializedName("legalStatus")
        val legalStatus: LegalStatus? = null,

        @SerializedName("validTo")
        val validTo: OffsetDateTime? = null,

        @SerializedName("thumbprint")
        val thumbprint: String? = null
)
