/*
 * Holds a user's account details decoded through kotlinx.serialization, covering name, login,
 * phone, password and second-factor state.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails if userId, isPasswordSet or isSecondFactorSet is absent; any other missing
 * property falls back to null.
 */
@Serializable
data class ApiUserInfo(
    val userId: String,
    val isPasswordSet: Boolean,
    val isSecondFactorSet: Boolean,
    val firstName: String? = null,
    val isEmployee: Boolean? = null,
    val lastName: String? = null,
    val login: String? = null,
    val middleName: String? = null,
    val phone: String? = null,
    val secondFactorModes: ApiSecondFactorModes? = null,
    val totpDevices: List<ApiTotpDevice>? = null,
)
