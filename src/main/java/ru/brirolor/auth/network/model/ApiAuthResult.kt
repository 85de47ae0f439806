package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to a sign-in step: a session (sid, refreshToken), or the second factors still required.
 */
class ApiAuthResult(
    @SerializedName("sid") val sid: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("multiFactor") val multiFactor: ApiAuthMultiFactor,
)

class ApiAuthMultiFactor(
    @SerializedName("required") val required: Boolean,
    /** Proves the first factor when the second is sent. */
    @SerializedName("partialFactorToken") val partialFactorToken: String?,
    @SerializedName("requiredFactors") val requiredFactors: List<ApiAuthRequiredFactor>,
)

/** identityValue is the phone number for Phone and the user id for Totp. */
class ApiAuthRequiredFactor(
    @SerializedName("factor") val factor: ApiAuthFactor?,
    @SerializedName("identityValue") val identityValue: String,
)

/** A factor Gson cannot match arrives as null. */
enum class ApiAuthFactor {
    @SerializedName("phone")
    Phone,

    @SerializedName("totp")
    Totp
}
