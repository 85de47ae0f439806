/*
 * Turns any failure into a localized message, logs it with the throwable, and hands the text to an
 * optional callback. Network I/O failures are sorted by exception subtype first, then HTTP server
 * errors, then a few specific client codes. Anything unmatched gets the caller's own message
 * resource, or a generic default when none is given.
 */
package ru.brirolor.extern.presentation.common

import ru.brirolor.network.extensions.isHttpExceptionCode
import ru.brirolor.network.extensions.isHttpServerError
import android.content.res.Resources
import androidx.annotation.StringRes
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import timber.log.Timber

class DefaultDataErrorHandler(
    private val resources: Resources,
) : DataErrorHandler {

    override fun handle(
        throwable: Throwable,
        onError: ((String) -> Unit)?,
        @StringRes errorMessageRes: Int?,
    ) {
        // Only the first matching branch is used. For example, SocketTimeoutException is an
        // IOException and maps to the "unreachable" text, while a 401 or 403 response matches no
        // branch and falls through to errorMessageRes or the default.
        val messageRes = when {
            // Internet connection errors
            throwable is IOException -> when (throwable) {
                is SSLException -> R.string.error_network_untrusted
                is ProtocolException -> R.string.error_network_protocol
                is SocketTimeoutException -> R.string.error_network_unreachable
                else -> R.string.error_network_disconnected
            }
            // Server errors
            throwable.isHttpServerError() -> R.string.error_network_internal

            // Client errors
            throwable.isHttpExceptionCode(code = 400) -> R.string.error_network_bad_request
            throwable.isHttpExceptionCode(code = 404) -> R.string.error_network_not_found
            throwable.isHttpExceptionCode(code = 409) -> R.string.error_network_conflict

            else -> errorMessageRes ?: R.string.error_network_default
        }

        // The message is resolved and logged even when onError is null, so failures are always
        // recorded.
        val message = resources.getString(messageRes)
        Timber.e(throwable, "%s", message)
        onError?.invoke(message)
    }
}
