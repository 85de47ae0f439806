/*
 * Gson response model with optional errorCodes and ApiLink links; both default to null, so absent
 * keys stay null.
 */
package ru.brirolor.extern.common.network.models.checkDemand

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.common.network.models.link.ApiLink

data class ApiCheckDemandResult(
    @SerializedName("errorCodes")
    val errorCodes: List<ApiCheckDemandResultErrorCode>? = null,
    @SerializedName("links")
    val links: List<ApiLink>? = null
)
