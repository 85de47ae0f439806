/*
 * Message content with every field optional, so one shape can hold text, a photo or file link with
 * size and name, a reply target, or an edit's new content and target id.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * The originalFileName JSON key fills fileName.
 */
data class ApiChatMessageContent(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photoLink")
    val photoLink: String?,
    @SerializedName("fileLink")
    val fileLink: String?,
    @SerializedName("fileSize")
    val fileSize: Long?,
    @SerializedName("originalFileName")
    val fileName: String?,
    @SerializedName("repliedToId")
    val repliedToId: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("newContent")
    val newContent: String?,
    @SerializedName("editMessageId")
    val editMessageId: String?
)
