/*
 * Holds an error code and message, each null when missing from the JSON.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val code: String? = null,
    val message: String? = null,
)
