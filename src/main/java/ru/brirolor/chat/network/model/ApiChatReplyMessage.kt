/*
 * Body for sending a reply: the text, an id for the new message, and the id of the message being
 * answered.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

data class  ApiChatReplyMessage(
    @SerializedName("content")
    private val content: String,
    @SerializedName("newMessageId")
    private val newMessageId: String,
    @SerializedName("replyingToMessageId")
    private val replyingToMessageId: String
)
