/*
 * Adds an AuthHeadersProvider to the Auth plugin's providers, so requests get headers built from
 * the factory's credentials.
 */
package ru.brirolor.cabinetcore.di

import io.ktor.client.plugins.auth.Auth

/**
 * Блок настройки для авторизации запросов.
 */
@Suppress("InstanceOfCheckForException", "FunctionName")
internal class AuthConfigBlock(
    private val factory: HttpClientFactory
) : (Auth) -> Unit {

    override fun invoke(auth: Auth) {
        auth.providers += AuthHeadersProvider(factory)
    }
}
