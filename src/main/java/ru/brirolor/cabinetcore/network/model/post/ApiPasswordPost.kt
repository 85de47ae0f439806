/*
 * Serializable request body holding a password and the onlyStrongPassword flag, both defaulting to
 * null.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiPasswordPost(
    val onlyStrongPassword: Boolean? = null,
    val password: String? = null
)
