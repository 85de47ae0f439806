/*
 * Session kinds: Default wraps a token, while OpenId passes null, so authToken is null only for
 * OpenId.
 */
package ru.brirolor.auth.entity

import ru.brirolor.secure.SecureString

sealed class SessionDetails(val authToken: SecureString?) {
    class Default(token: SecureString) : SessionDetails(token)
    class OpenId : SessionDetails(null)
}
