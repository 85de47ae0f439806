/*
 * Holds an optional string list for each second-factor mode; null defaults let
 * kotlinx.serialization decode input that lacks any key.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiSecondFactorModes(
    val certificate: List<String>? = null,
    val email: List<String>? = null,
    val none: List<String>? = null,
    val password: List<String>? = null,
    val phone: List<String>? = null,
    val totp: List<String>? = null
)
