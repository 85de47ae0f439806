/*
 * One entry of the documents list in ApiCheckDemandRequest: an id, a contentId and a DocumentType,
 * all nullable and private.
 */
package ru.brirolor.extern.common.network.models.checkDemand

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.common.shared.repository.model.DocumentType

data class ApiCheckDemandRequestDocument(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("contentId")
    private val contentId: String?,
    @SerializedName("type")
    private val type: DocumentType?
)
