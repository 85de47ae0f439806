/*
 * Gson maps each certificate-type URN string to one of these constants.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiCertificateType {
    @SerializedName("urn:certificate-type:dss") Dss,
    @SerializedName("urn:certificate-type:iron") Iron
}
