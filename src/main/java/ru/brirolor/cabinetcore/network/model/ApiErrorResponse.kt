/*
 * Wraps an ApiError with a status code; missing fields decode as null.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    val error: ApiError? = null,
    val statusCode: Int? = null,
)
