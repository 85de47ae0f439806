/*
 * Event envelope: a nullable type tag and a payload of type T, which Gson can only build when
 * given the full generic type.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

data class ApiChatEvent<T>(
    @SerializedName("type")
    val type: ApiChatEventType?,
    @SerializedName("data")
    val data: T
)
