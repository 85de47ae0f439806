/*
 * Maps one docflow: its id, account, type, success state, send and last-change times, status,
 * description and contained ApiDocument list. All fields are nullable and default to null, and the
 * class keeps no equals override.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.network.models.document.ApiDocument
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowType

/**
 * Ties the other models together: description and documents nest the detailed JSON.
 */
class ApiDocumentFlow(
        @SerializedName("docflowId")
        val documentFlowId: String? = null,

        @SerializedName("accountId")
        val accountId: String? = null,

        @SerializedName("type")
        val type: DocumentFlowType? = null,

        @SerializedName("successState")
        val successState: ApiDocumentFlowSuccessState? = null,

        @SerializedName("sendDate")
        val sendDate: OffsetDateTime? = null,

        @SerializedName("lastChangeDate")
        val lastChangeDate: OffsetDateTime? = null,

        @SerializedName("status")
        val status: ApiDocumentFlowStatus? = null,

        @SerializedName("description")
        val description: ApiDocumentFlowDescription? = null,

        @SerializedName("documents")
        val documents: List<ApiDocument>? = null
)
