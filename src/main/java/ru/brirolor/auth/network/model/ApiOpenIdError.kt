package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/**
 * Представляет собой ошибку OpenID.
 */
data class ApiOpenIdError(
    /**
     * Тип ошибки. Возможные значения [ApiOpenIdErrorStatus]
     */
    @SerializedName("error_status")
    val errorStatus: ApiOpenIdErrorStatus? = null,
    /**
     * Токен подтвержденного второго фактора.
     */
    @SerializedName("partial_factor_token")
    val partialFactorToken: String? = null,
    /**
     * Список требуемых факторов.
     */
    @SerializedName("required_factors")
    val requiredFactors: List<ApiOpenIdRequiredFactor>? = null,
    /**
     * Информация credential guard.
     */
    @SerializedName("credential_guard_info")
    val credentialGuardInfo: ApiOpenIdCredentialGuardInfo? = null
)
