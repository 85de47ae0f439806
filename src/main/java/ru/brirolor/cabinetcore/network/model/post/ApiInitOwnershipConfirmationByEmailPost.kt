/*
 * Serializable request body where emailParameters must be supplied, while email and userId default
 * to null.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitOwnershipConfirmationByEmailPost(
    val email: String? = null,
    val emailParameters: ApiEmailParameters,
    val userId: String? = null,
)
