package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

/**
 * Данные запроса подтверждения смены логина
 */
@Serializable
data class ApiConfirmLoginChangePost(
    val approveKey: String? = null,
)
