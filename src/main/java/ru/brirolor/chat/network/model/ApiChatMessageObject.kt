package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * Data of a NewMessage event.
 */
data class ApiChatMessageObject(
    @SerializedName("message")
    val message: ApiChatMessage
)
