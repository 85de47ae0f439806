/*
 * Serializable request body carrying one optional phone number, which defaults to null.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitPhoneChangePost(
    val phone: String? = null
)
