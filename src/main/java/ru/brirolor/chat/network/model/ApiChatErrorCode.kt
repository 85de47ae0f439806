package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * Error codes of the socket's error events; an unknown code reads as null.
 */
enum class ApiChatErrorCode {
    @SerializedName("badRequest")
    BadRequest,
    @SerializedName("gatewayError")
    GatewayError,
    @SerializedName("invalidState")
    InvalidState,
    @SerializedName("unauthenticated")
    Unauthenticated,
    @SerializedName("throttled")
    Throttled,
    @SerializedName("tooManyConnections")
    TooManyConnections
}
