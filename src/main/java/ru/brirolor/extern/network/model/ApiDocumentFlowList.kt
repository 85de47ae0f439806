/*
 * One page of document flows with its links, where totalCount is a non-null Int and links and
 * docflows may be null.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

internal class ApiDocumentFlowList(
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("links") val links: List<ApiLink>?,
    @SerializedName("docflows") val documentFlows: List<ApiDocumentFlow>?,
)
