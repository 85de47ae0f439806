package ru.brirolor.extern.network

import ru.brirolor.auth.network.AuthInterceptor
import ru.brirolor.extern.di.provider.ServiceApiKeyProvider
import ru.brirolor.network.UserAgentProvider

/**
 * Adds no behaviour: AuthInterceptor reads the User-Agent and the API key from these two.
 */
class ServiceInterceptor(
    val userAgentProvider: UserAgentProvider,
    val serviceApiKeyProvider: ServiceApiKeyProvider
) : AuthInterceptor()
