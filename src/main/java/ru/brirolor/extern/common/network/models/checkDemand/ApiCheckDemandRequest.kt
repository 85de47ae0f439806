/*
 * Gson request body holding a private, nullable list serialized under the key documents.
 */
package ru.brirolor.extern.common.network.models.checkDemand

import com.google.gson.annotations.SerializedName

data class ApiCheckDemandRequest(
    @SerializedName("documents")
    private val documents: List<ApiCheckDemandRequestDocument>?
)
