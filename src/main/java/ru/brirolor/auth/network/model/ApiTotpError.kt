package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/** Error body of the push and TOTP-code requests. */
class ApiTotpError(
    @SerializedName("errorStatus") val errorStatus: ApiTotpErrorStatus?,
    @SerializedName("credentialGuardInfo") val credentialGuardInfo: ApiCredentialGuardInfo?,
)

enum class ApiTotpErrorStatus { UserNotSubscribed, PushAlreadySent, IncorrectTotpCode, TooManyIncorrectAttempts }

/** banEndedAt: when sign-in is allowed again after too many wrong codes. */
class ApiCredentialGuardInfo(@SerializedName("banEndedAt") val banEndedAt: OffsetDateTime?)
