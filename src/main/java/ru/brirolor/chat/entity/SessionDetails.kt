/*
 * Sealed, so a `when` over it covers exactly two kinds: a session id or an OpenId access token.
 */
package ru.brirolor.chat.entity

sealed class SessionDetails {
    data class Default(val sessionId: String) : SessionDetails()

    data class OpenId(
        val accessToken: String,
    ) : SessionDetails()
}
