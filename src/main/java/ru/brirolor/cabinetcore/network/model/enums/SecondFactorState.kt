/*
 * Serializable second-factor state, serialized under its constant names Enabled and Disabled.
 */
package ru.brirolor.cabinetcore.network.model.enums

import kotlinx.serialization.Serializable

@Serializable
enum class SecondFactorState {
    Enabled, Disabled
}
