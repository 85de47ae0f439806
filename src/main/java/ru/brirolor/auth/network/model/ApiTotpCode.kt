package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/**
 * Контейнер для TOTP-кода.
 */
internal class ApiTotpCode(
    /**
     * TOTP-код
     */
    @SerializedName("code")
    private val code: String
)
