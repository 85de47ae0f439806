/*
 * Holds the auth storage and the secure storage; it has no behavior of its own.
 */
package ru.brirolor.auth.migration

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage

class AuthMigrations(
    val storage: AuthStorage,
    val secureStorage: SecureStorage,
)
