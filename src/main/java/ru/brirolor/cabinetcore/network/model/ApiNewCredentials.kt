/*
 * Serializable sid and refresh token; the second-factor bypass token defaults to null when
 * missing.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiNewCredentials(
    val sid: String,
    val refreshToken: String,
    val secondFactorBypassToken: String? = null,
)
