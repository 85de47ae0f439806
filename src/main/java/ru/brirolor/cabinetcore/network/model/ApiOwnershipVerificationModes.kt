/*
 * Serializable holder for a list of ApiModesPriority entries, which defaults to null when absent.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiOwnershipVerificationModes(
    val modesPriority: List<ApiModesPriority>? = null,
)
