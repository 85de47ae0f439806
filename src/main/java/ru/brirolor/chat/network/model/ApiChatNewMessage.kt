/*
 * Body for sending a new message: its text and the id given to it.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

data class ApiChatNewMessage(
    @SerializedName("content")
    private val content: String,
    @SerializedName("newMessageId")
    private val newMessageId: String
)
