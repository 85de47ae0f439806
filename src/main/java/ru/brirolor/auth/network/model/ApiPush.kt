package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

class ApiPushId(@SerializedName("pushId") val pushId: String?)

/** totpCode is set once the push is confirmed. */
class ApiPushStatusResult(
    @SerializedName("status") val status: ApiPushStatus,
    @SerializedName("totpCode") val totpCode: String?,
)

enum class ApiPushStatus { AwaitingConfirmation, Refused, Confirmed }
