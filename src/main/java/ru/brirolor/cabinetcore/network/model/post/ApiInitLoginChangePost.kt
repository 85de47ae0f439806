/*
 * Serializable request body carrying an optional new login and email parameters.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitLoginChangePost(
    val emailParameters: ApiEmailParameters? = null,
    val login: String? = null,
)
