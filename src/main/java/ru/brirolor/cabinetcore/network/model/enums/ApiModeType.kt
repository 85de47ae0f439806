/*
 * Serializable API modes; @SerialName maps each constant to its lowercase wire string, so Password
 * is written as "password".
 */
package ru.brirolor.cabinetcore.network.model.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiModeType {
    @SerialName("password") Password,
    @SerialName("email") Email,
    @SerialName("phone") Phone,
    @SerialName("certificate") Certificate,
    @SerialName("session") Session
}
