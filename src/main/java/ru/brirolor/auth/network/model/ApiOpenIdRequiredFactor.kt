package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/**
 * Информация о типе дополнительного фактора аутентификации.
 */
public class ApiOpenIdRequiredFactor internal constructor(
    @SerializedName("grant_type") public val factor: ApiOpenIdFactor?,
    @SerializedName("identity") public val identityValue: String?
)
