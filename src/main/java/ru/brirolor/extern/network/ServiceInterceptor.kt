package ru.brirolor.extern.network

import ru.brirolor.auth.network.AuthInterceptor
import ru.brirolor.extern.di.provider.ServiceApiKeyProvider
import ru.brirolor.network.UserAgentProvider

/**
 * Adds no members. All behaviour comes from AuthInterceptor, constructed with 0.
 */
class ServiceInterceptor(
    private val userAgentProvider: UserAgentProvider,
    private val serviceApiKeyProvider: ServiceApiKeyProvider
) : AuthInterceptor(0)
