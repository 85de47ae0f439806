/*
 * One document of a document flow, with id, optional text and decrypted content, description,
 * links and send date, all nullable, and sendDate is parsed as a threetenbp OffsetDateTime.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

internal class ApiDocument(
    @SerializedName("id") val id: String?,
    @SerializedName("contentText") val contentText: String?,
    @SerializedName("content") val content: ApiDocumentContentObject?,
    @SerializedName("description") val description: ApiDocumentDescription?,
    @SerializedName("links") val links: List<ApiLink>?,
    @SerializedName("sendDate") val sendDate: OffsetDateTime?,
)
