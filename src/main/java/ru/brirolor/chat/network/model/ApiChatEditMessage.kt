/*
 * Edit body: the new text, an id for the resulting message, and the id of the edited message.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

data class ApiChatEditMessage(
    @SerializedName("content")
    private val content: String,
    @SerializedName("newMessageId")
    private val newMessageId: String,
    @SerializedName("editedMessageId")
    private val editedMessageId: String
)
