/*
 * A single chat message: the id and creation date are declared non-null, while the issue, author,
 * content and type are optional.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The creationTime JSON key is read into the creationDate field.
 */
data class ApiChatMessage(
    @SerializedName("id")
    val id: String,
    @SerializedName("issueId")
    val issueId: String?,
    @SerializedName("authorId")
    val authorId: String?,
    @SerializedName("content")
    val content: ApiChatMessageContent?,
    @SerializedName("creationTime")
    val creationDate: Date,
    @SerializedName("messageType")
    val messageType: ApiChatMessageType?
) {
}
