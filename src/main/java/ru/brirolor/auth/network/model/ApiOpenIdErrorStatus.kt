/*
 * Maps the error_status strings of OpenID errors to enum values through Gson's SerializedName; a
 * string with no matching name deserializes to null. The guard info class carries ban_ended_at as
 * an OffsetDateTime.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/** error_status of an OpenID error; PartialAuth asks for a second factor. */
enum class ApiOpenIdErrorStatus {
    @SerializedName("user_not_subscribed")
    UserNotSubscribed,

    @SerializedName("push_already_sent")
    PushAlreadySent,

    @SerializedName("wrong_code")
    WrongCode,

    @SerializedName("too_many_incorrect_attempts")
    TooManyIncorrectAttempts,

    @SerializedName("partial_auth")
    PartialAuth
}

class ApiOpenIdCredentialGuardInfo(@SerializedName("ban_ended_at") val banEndedAt: OffsetDateTime?)
