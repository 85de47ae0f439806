/*
 * Check response holding error codes and links, both left null when the JSON omits them.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

data class ApiCheckDemandResult(
  @SerializedName("errorCodes") var errorCodes: List<ApiCheckDemandResultErrorCode>? = null,
  @SerializedName("links") var links: List<ApiLink>? = null
)
