package ru.brirolor.auth.migration

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage

class AuthMigrations(
    private val storage: AuthStorage,
    private val secureStorage: SecureStorage,
)
