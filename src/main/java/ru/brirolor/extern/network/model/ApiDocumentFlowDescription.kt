/*
 * Descriptive part of a document flow, covering sender and recipient parties, form names,
 * correction, period, organization and two reply dates, all nullable.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/**
 * cuReplyTillDate and replyTillDate are two separate dates, while period and correction stay as
 * raw strings.
 */
internal class ApiDocumentFlowDescription(
    @SerializedName("sender") val sender: ApiContractor?,
    @SerializedName("recipient") val recipient: ApiContractor?,
    @SerializedName("formName") val formName: String?,
    @SerializedName("formShortName") val formShortName: String?,
    @SerializedName("correction") val correction: String?,
    @SerializedName("cuReplyTillDate") val cuReplyTillDate: OffsetDateTime?,
    @SerializedName("replyTillDate") val replyTillDate: OffsetDateTime?,
    @SerializedName("period") val period: String?,
    @SerializedName("organization") val organization: ApiOrganization?,
)
