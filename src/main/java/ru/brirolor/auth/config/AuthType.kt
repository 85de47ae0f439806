/*
 * Selects the backend flavour: Default carries an API key, OpenId nothing.
 */
package ru.brirolor.auth.config

sealed class AuthType {

    class Default(
        val apiKey: String
    ) : AuthType()

    class OpenId : AuthType()
}
