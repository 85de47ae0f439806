/*
 * Serializable wrapper around a single required ownershipPass string.
 */
package ru.brirolor.cabinetcore.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiOwnershipPass(
    val ownershipPass: String,
)
