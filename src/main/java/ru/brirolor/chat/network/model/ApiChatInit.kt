/*
 * Chat initialization payloads as a sealed hierarchy; Default is its only subtype, carrying the
 * session id plus an optional platform, topic and extra string parameters.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

sealed class ApiChatInit {

    /**
     * LinkedHashMap keeps the additional parameters in insertion order when they are serialized.
     */
    data class Default(
        @SerializedName("sid")
        private val sid: String,
        @SerializedName("platform")
        private val platform: String?,
        @SerializedName("topicName")
        private val topicName: String?,
        @SerializedName("additionalParameters")
        private val additionalParameters: LinkedHashMap<String, String>?
    ) : ApiChatInit()

}
