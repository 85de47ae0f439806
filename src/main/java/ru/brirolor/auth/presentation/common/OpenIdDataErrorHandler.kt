/*
 * Maps OpenID sign-in failures to messages for the user. Both handlers inspect only 400 responses:
 * they search the response message for a known API error key and report the matching
 * title-and-message AuthError through onAuthError. Other statuses, empty messages and unmatched
 * text fall through to the inherited handle with the common auth string as its default, so each
 * call fires exactly one callback.
 */
package ru.brirolor.auth.presentation.common

import io.ktor.http.HttpStatusCode

import ru.brirolor.auth.network.model.ApiOpenIdPassError
import ru.brirolor.auth.network.model.ApiOpenIdPhoneError
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.extensions.isHttpExceptionCode
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.extern.R

class OpenIdDataErrorHandler : DataErrorHandler() {

    override fun handleLogin(e: Throwable, onAuthError: (AuthError) -> Unit, onCommonError: (Int) -> Unit) {
        // Unlike DefaultDataErrorHandler, this handler expects recognized errors with status 400
        // rather than 403.
        if (e.isHttpExceptionCode(HttpStatusCode.BadRequest.value)) {
            val msg = e.getHttpExceptionMessage()

            val explicitError = if (msg.isNotEmpty()) {
                // Case-insensitive substring match. When a message contains the keys of two
                // constants, it maps to the one declared first.
                ApiOpenIdPassError.values().firstOrNull { msg.contains(it.key, ignoreCase = true) }
            } else {
                null
            }

            // Unrecognized messages fall back to the common error handling
            if (explicitError != null) {
                // There is no else branch, so this compiles only while every ApiOpenIdPassError
                // constant is listed; adding a constant requires a mapping here.
                val authError = when (explicitError) {

                    ApiOpenIdPassError.TOO_MANY_ATTEMPTS ->
                        AuthError(R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_title,
                            R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_message)

                    // Unknown user, wrong organization and bad credentials share one message.
                    ApiOpenIdPassError.USER_NOT_FOUND,
                    ApiOpenIdPassError.WRONG_ORGANIZATION,
                    ApiOpenIdPassError.WRONG_CREDENTIALS ->
                        AuthError(R.string.ru_brirolor_auth_error_openid_auth_incorrect_user_or_pass_title,
                            R.string.ru_brirolor_auth_error_openid_auth_incorrect_user_or_pass_message)
                }

                onAuthError(authError)
                return
            }
        }
        handle(e, onCommonError, R.string.ru_brirolor_auth_error_auth_common)
    }

    override fun handleLoginPhone(e: Throwable, onAuthError: (AuthError) -> Unit, onCommonError: (Int) -> Unit) {

        if (e.isHttpExceptionCode(HttpStatusCode.BadRequest.value)) {

            val msg = e.getHttpExceptionMessage()

            val explicitError = if (msg.isNotEmpty()) {
                // Same search as in handleLogin, run over the phone error keys.
                ApiOpenIdPhoneError.values().firstOrNull { msg.contains(it.key, true) }
            } else {
                null
            }

            // Unrecognized messages fall back to the common error handling
            if (explicitError != null) {
                val authError = when (explicitError) {
                    ApiOpenIdPhoneError.PhoneNotFound -> AuthError(R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_title,
                        R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_message)

                    ApiOpenIdPhoneError.PhoneNotUniq -> AuthError(R.string.ru_brirolor_auth_error_openid_phone_not_unique_title,
                        R.string.ru_brirolor_auth_error_openid_phone_not_unique_message)

                    ApiOpenIdPhoneError.WrongCode -> AuthError(R.string.ru_brirolor_auth_error_incorrect_code_title,
                        R.string.ru_brirolor_auth_error_incorrect_code_message)

                    ApiOpenIdPhoneError.TooManyIncorrectAttempts -> AuthError(R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_title,
                        R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_message)

                    else -> AuthError(R.string.ru_brirolor_auth_error_unknown_title,
                        R.string.ru_brirolor_auth_error_unknown_message)

                }

                onAuthError(authError)
                return
            }
        }
        // Reached for non-400 failures, and for 400 responses without a recognized key.
        handle(e, onCommonError, R.string.ru_brirolor_auth_error_auth_common)
    }
}
