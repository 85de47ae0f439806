/*
 * Serializable body pairing a confirmation code with a phone and user id, all nullable.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiConfirmOwnershipByPhonePost(
    val code: String? = null,
    val phone: String? = null,
    val userId: String? = null,
)
