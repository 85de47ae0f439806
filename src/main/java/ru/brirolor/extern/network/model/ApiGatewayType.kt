package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

/**
 * Push service of a subscription, as the server reads it.
 */
enum class ApiGatewayType {
    @SerializedName("firebase")
    Firebase,
    @SerializedName("pushkit")
    PushKit
}
