/*
 * TOTP device record; every field defaults to null, so absent keys still decode.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiTotpDevice(
    val dateOfBinding: String? = null,
    val deviceId: String? = null,
    val model: String? = null
)
