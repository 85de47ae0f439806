/*
 * Turns failed sign-in requests into messages for the user. For password login and phone login,
 * the message text of a 403 response is searched for the key of a known API error. A match becomes
 * a title-and-message AuthError that is sent to onAuthError. Any other failure, or a 403 whose
 * message matches no key, goes through the inherited handle with the common auth string as its
 * default, so each call fires exactly one callback.
 */
package ru.brirolor.auth.presentation.common

import io.ktor.http.HttpStatusCode

import ru.brirolor.auth.network.model.ApiAuthError
import ru.brirolor.auth.network.model.ApiAuthPhoneError
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.extensions.isHttpExceptionCode
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.extern.R

class DefaultDataErrorHandler : DataErrorHandler() {
    override fun handleLogin(e: Throwable, onAuthError: (AuthError) -> Unit, onCommonError: (Int) -> Unit) {
        // Only 403 responses are searched for a specific auth error here; every other status skips
        // straight to the common path.
        if (e.isHttpExceptionCode(HttpStatusCode.Forbidden.value)) {

            val msg = e.getHttpExceptionMessage()

            val explicitError = if (msg.isNotEmpty()) {
                // Matching is a case-insensitive substring search, and the first constant in
                // declaration order whose key occurs in the message wins.
                ApiAuthError.values().firstOrNull { msg.contains(it.key, true) }
            } else {
                null
            }

            // Unrecognized messages fall back to the common error handling
            if (explicitError != null) {
                val authError = when (explicitError) {
                    // Three distinct server reasons share one incorrect-user-or-password message.
                    ApiAuthError.WrongCredentials,
                    ApiAuthError.BadPassword,
                    ApiAuthError.UserNotFound -> AuthError(R.string.ru_brirolor_auth_error_pass_auth_incorrect_user_or_pass_title,
                        R.string.ru_brirolor_auth_error_pass_auth_incorrect_user_or_pass_message)

                    ApiAuthError.PasswordNotSet -> AuthError(R.string.ru_brirolor_auth_error_pass_auth_password_not_set_title,
                        R.string.ru_brirolor_auth_error_pass_auth_password_not_set_message)

                    ApiAuthError.TooManyIncorrectAttempts -> AuthError(R.string.ru_brirolor_auth_error_pass_auth_too_many_attempts_title,
                        R.string.ru_brirolor_auth_error_pass_auth_too_many_attempts_message)

                    else -> AuthError(R.string.ru_brirolor_auth_error_unknown_title,
                        R.string.ru_brirolor_auth_error_unknown_message)
                }

                onAuthError(authError)
                // Returning here keeps onCommonError from also firing.
                return
            }
        }
        handle(e, onCommonError, R.string.ru_brirolor_auth_error_auth_common)
    }

    override fun handleLoginPhone(e: Throwable, onAuthError: (AuthError) -> Unit, onCommonError: (Int) -> Unit) {
        if (e.isHttpExceptionCode(HttpStatusCode.Forbidden.value)) {

            val msg = e.getHttpExceptionMessage()

            val explicitError = if (msg.isNotEmpty()) {
                // Same search as in handleLogin, run over the phone error keys.
                ApiAuthPhoneError.values().firstOrNull { msg.contains(it.key, true) }
            } else {
                null
            }

            // Unrecognized messages fall back to the common error handling
            if (explicitError != null) {
                // The when has no else branch, so it compiles only while it lists every
                // ApiAuthPhoneError constant; a new constant needs a mapping here.
                val authError = when (explicitError) {
                    ApiAuthPhoneError.PhoneFormatWrong -> AuthError(R.string.ru_brirolor_auth_error_phone_auth_bad_phone_title,
                        R.string.ru_brirolor_auth_error_phone_auth_bad_phone_message)

                    ApiAuthPhoneError.PhoneNotFound -> AuthError(R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_title,
                        R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_message)

                    ApiAuthPhoneError.PhoneCodeWrong -> AuthError(R.string.ru_brirolor_auth_error_phone_auth_wrong_code_title,
                        R.string.ru_brirolor_auth_error_phone_auth_wrong_code_message)

                    ApiAuthPhoneError.PhoneCodeExpired -> AuthError(R.string.ru_brirolor_auth_error_phone_auth_code_expired_title,
                        R.string.ru_brirolor_auth_error_phone_auth_code_expired_message)

                    ApiAuthPhoneError.PhoneCodeTooManyIncorrectAttempts -> AuthError(R.string.ru_brirolor_auth_error_phone_auth_too_many_attempts_title,
                        R.string.ru_brirolor_auth_error_phone_auth_too_many_attempts_message)

                    ApiAuthPhoneError.PhoneCodeTooFast -> AuthError(R.string.ru_brirolor_auth_error_phone_auth_too_fast_title,
                        R.string.ru_brirolor_auth_error_phone_auth_too_fast_message)
                }

                onAuthError(authError)
                return
            }
        }
        // Non-403 failures and unmatched 403 messages land here, with the common auth string as
        // the fallback for statuses that handle does not name.
        handle(e, onCommonError, R.string.ru_brirolor_auth_error_auth_common)
    }
}
