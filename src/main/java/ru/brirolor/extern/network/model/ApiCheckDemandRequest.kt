/*
 * Gson request body carrying the documents to check, where documents may be null.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

internal data class ApiCheckDemandRequest(
  @SerializedName("documents") val documents: List<ApiCheckDemandRequestDocument>?
)
