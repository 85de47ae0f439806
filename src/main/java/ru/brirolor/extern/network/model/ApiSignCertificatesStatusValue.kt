/*
 * Maps sign-certificates status URNs to enum constants through Gson; a URN outside these four
 * deserializes to null, so a null status can mean an unknown value as well as an absent one.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiSignCertificatesStatusValue {
    @SerializedName("urn:sign-certificates-status:no-dss-certificates")
    NoDssCertificates,
    @SerializedName("urn:sign-certificates-status:no-suitable-certificates")
    NoSuitableCertificates,
    @SerializedName("urn:sign-certificates-status:unavailable")
    Unavailable,
    @SerializedName("urn:sign-certificates-status:forbidden")
    Forbidden
}
