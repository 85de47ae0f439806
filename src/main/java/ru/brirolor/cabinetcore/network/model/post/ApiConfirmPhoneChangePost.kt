/*
 * Serializable body carrying one nullable approval key, which is null when absent during decoding.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiConfirmPhoneChangePost(val approveKey: String? = null)
