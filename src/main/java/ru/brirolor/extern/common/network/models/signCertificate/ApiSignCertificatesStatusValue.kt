/*
 * Gson maps sign-certificates status URNs onto these constants and writes the same URN back when
 * serializing.
 */
package ru.brirolor.extern.common.network.models.signCertificate

import com.google.gson.annotations.SerializedName

enum class ApiSignCertificatesStatusValue {
    /**
     * The whole URN, including its shared prefix, must match for Gson to pick a constant.
     */
    @SerializedName("urn:sign-certificates-status:no-dss-certificates")
    NoDssCertificates,

    @SerializedName("urn:sign-certificates-status:no-suitable-certificates")
    NoSuitableCertificates,

    @SerializedName("urn:sign-certificates-status:unavailable")
    Unavailable,

    @SerializedName("urn:sign-certificates-status:forbidden")
    Forbidden,
}
