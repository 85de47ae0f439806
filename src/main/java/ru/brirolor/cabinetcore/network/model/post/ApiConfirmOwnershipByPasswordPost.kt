package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

/**
 * Данные запроса подтверждения владения аккаунтом паролем
 */
@Serializable
data class ApiConfirmOwnershipByPasswordPost(
    val password: String? = null
)
