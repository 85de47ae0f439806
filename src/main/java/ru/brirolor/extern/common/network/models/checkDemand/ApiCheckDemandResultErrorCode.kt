/*
 * Gson maps four digit-string error codes to constants via SerializedName. The strings must match
 * exactly, including leading zeros.
 */
package ru.brirolor.extern.common.network.models.checkDemand

import com.google.gson.annotations.SerializedName

enum class ApiCheckDemandResultErrorCode {
    @SerializedName("0100100004")
    WrongSign,
    @SerializedName("0300300030")
    ElementNotFound,
    @SerializedName("0300300001")
    WrongDocumentScheme,
    @SerializedName("0400100005")
    OrganizationNotFound
}
