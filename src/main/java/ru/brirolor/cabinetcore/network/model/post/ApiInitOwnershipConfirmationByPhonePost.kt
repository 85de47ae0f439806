/*
 * Serializable request body with an optional phone and userId, both defaulting to null.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitOwnershipConfirmationByPhonePost(
    val phone: String? = null,
    val userId: String? = null,
)
