package ru.brirolor.extern.di.provider

/**
 * The app's API keys for the production and the staging backend, and the key each request sends.
 */
class ServiceApiKeyProvider {

    val X_API_KEY_PROD = "RELEASE_API_KEY_PLACEHOLDER"

    val X_API_KEY_STAG = "DEBUG_API_KEY_PLACEHOLDER"

    /**
     * The key a request carries: the one the build chose.
     */
    fun provideApiKey(key: String): String = key
}
