package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

/**
 * Данные запроса подтверждения владения аккаунтом логином с помощью кода, высланного на email
 */
@Serializable
data class ApiConfirmOwnershipByEmailPost(
    val code: String? = null,
    val email: String? = null,
    val userId: String? = null,
)
