/*
 * Describes one certificate inside the user JSON; all four fields are nullable, and
 * CertificateMapper substitutes defaults for missing ones.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

class ApiCertificate {

    @SerializedName("type")
    val type: ApiCertificateType? = null

    @SerializedName("thumbprint")
    val thumbprint: String? = null

    @SerializedName("serialNumber")
    val serialNumber: String? = null

    @SerializedName("validTo")
    val validTo: OffsetDateTime? = null

}
