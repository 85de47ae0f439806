package ru.brirolor.extern.entity

/**
 * Агрегированный аккаунт
 * @param id идентификатор аккаунта
 * @param name название аккаунта
 * @param requisites реквизиты аккаунта
 * @param hasAccess флаг доступа для аккаунта
 */
data class AccountAggregate(
    val id: String,
    val name: String,
    val requisites: String?,
    val hasAccess: Boolean,
)
