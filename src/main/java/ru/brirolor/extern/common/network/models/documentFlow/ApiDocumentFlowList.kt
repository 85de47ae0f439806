/*
 * Holds one docflow listing response: totalCount defaults to 0, and the links and docflows lists
 * are nullable. totalCount is read as sent and never derived from the size of documentFlows.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.common.network.models.link.ApiLink

class ApiDocumentFlowList(
        @SerializedName("totalCount")
        val totalCount: Int = 0,

        @SerializedName("links")
        val links: List<ApiLink>? = null,

        @SerializedName("docflows")
        val documentFlows: List<ApiDocumentFlow>? = null

)
