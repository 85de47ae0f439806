/*
 * Maps a failure to a string resource id for the user. The shared handle sorts I/O exceptions by
 * their type and HTTP failures by status code, then passes the id to an optional callback.
 * Subclasses implement the login and phone-login handlers, which report a specific AuthError where
 * they recognize the server's message and otherwise delegate to handle.
 */
package ru.brirolor.auth.presentation.common

import io.ktor.http.HttpStatusCode

import java.io.IOException
import java.net.SocketTimeoutException

import javax.net.ssl.SSLException

import ru.brirolor.auth.extensions.isHttpExceptionCode
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.extern.R

abstract class DataErrorHandler {

    fun handle(e: Throwable, onCommonError: ((Int) -> Unit)? = null, defaultMessage: Int? = null) {
        val errorStringId = if (e is IOException) {
            when (e) {
                is SocketTimeoutException -> R.string.ru_brirolor_auth_error_network_unreachable
                is SSLException -> R.string.ru_brirolor_auth_error_network_untrusted
                else -> R.string.ru_brirolor_auth_error_network_disconnected
            }
        } else if (e.isHttpExceptionCode(HttpStatusCode.InternalServerError.value)) {
            R.string.ru_brirolor_auth_error_network_internal
        } else if (e.isHttpExceptionCode(HttpStatusCode.Unauthorized.value)) {
            R.string.ru_brirolor_auth_error_network_unauthorized
        } else {
            (defaultMessage ?: R.string.ru_brirolor_auth_error_network_default)
        }
        onCommonError?.invoke(errorStringId)
    }

    abstract fun handleLogin(e: Throwable,
                             onAuthError: (AuthError) -> Unit,
                             onCommonError: ((Int) -> Unit))

    abstract fun handleLoginPhone(e: Throwable,
                                  onAuthError: (AuthError) -> Unit,
                                  onCommonError: ((Int) -> Unit))
}
