package ru.brirolor.auth.interactor

import ru.brirolor.auth.repository.CredentialsRepository

/**
 * Exposes both repositories, which the interceptors and the push fetcher reach through it.
 */
class AuthInteractor(
    val authRepository: AuthRepository,
    val credentialsRepository: CredentialsRepository,
)
