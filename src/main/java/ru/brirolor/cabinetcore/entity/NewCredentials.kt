/*
 * Holds a session id, a refresh token and an optional second-factor bypass token.
 */
package ru.brirolor.cabinetcore.entity

data class NewCredentials(
    val sid: String,
    val refreshToken: String,
    val secondFactorBypassToken: String?
)
