package ru.brirolor.auth.repository

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage
import ru.brirolor.secure.SecureString

class CredentialsRepository(
    val storage: AuthStorage,
    val secureStorage: SecureStorage,
) {

    fun getAuthToken(): SecureString {
        // Anything that stores the token must use this same key.
        return secureStorage.getString("ru_brirolor_auth_token")
    }
}
