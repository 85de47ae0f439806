/*
 * Error payload; either JSON key may be absent, leaving its field null.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

data class ApiChatError(
    @SerializedName("code")
    var code: ApiChatErrorCode?,
    @SerializedName("description")
    var description: String?
)
