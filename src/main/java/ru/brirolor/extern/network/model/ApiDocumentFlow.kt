/*
 * Document flow as read from the API, made of ids, a description, a DocumentFlowType, a status, a
 * success state, its documents and two timestamps, all nullable.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.repository.model.DocumentFlowType

/**
 * The JSON key docflowId is read into documentFlowId, and lastChangeDate and sendDate keep their
 * offset as OffsetDateTime values.
 */
internal class ApiDocumentFlow(
    @SerializedName("docflowId") val documentFlowId: String?,
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("description") val description: ApiDocumentFlowDescription?,
    @SerializedName("type") val type: DocumentFlowType?,
    @SerializedName("status") val status: ApiDocumentFlowStatus?,
    @SerializedName("successState") val successState: ApiDocumentFlowSuccessState?,
    @SerializedName("documents") val documents: List<ApiDocument>?,
    @SerializedName("lastChangeDate") val lastChangeDate: OffsetDateTime?,
    @SerializedName("sendDate") val sendDate: OffsetDateTime?,
)
