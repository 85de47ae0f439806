/*
 * Pairs a mode type with its allowed credential strings; fields missing from the JSON decode as
 * null.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable
import ru.brirolor.cabinetcore.network.model.enums.ApiModeType

@Serializable
data class ApiModesPriority(
    val allowedCredentials: List<String>? = null,
    val type: ApiModeType? = null,
)
