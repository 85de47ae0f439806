package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/**
 * Способ аутентификации от OIDC IdP.
 */
public enum class ApiOpenIdFactor {
    /** Через аутентификацию по телефону (SMS). */
    @SerializedName("sms")
    Phone,

    /** Через токен стандарта TOTP. */
    @SerializedName("totp")
    Totp
}
