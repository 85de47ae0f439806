/*
 * Turns a failure into a user-facing string resource id, logs it, and passes the id to an optional
 * callback. handle picks the message from the exception type and HTTP code, then
 * handleErrorInternal logs and delivers it.
 */
package ru.brirolor.chat.presentation.common

import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException

import retrofit2.HttpException

import ru.brirolor.chat.ChatLogger
import ru.brirolor.chat.OnUnauthorizedListener
import ru.brirolor.extern.R

class DataErrorHandler(
    private val logger: ChatLogger,
    val onUnauthorizedListener: OnUnauthorizedListener
) {

    fun handle(
        throwable: Throwable,
        callback: ((messageRes: Int) -> Unit)? = null,
        defaultMessageRes: Int? = null
    ) {
        val messageRes = when ( throwable ) {
            is IOException -> {
                // The named IOException subtypes are tested before the else branch, so an
                // SSLException gets the untrusted text rather than the disconnected one.
                when ( throwable ) {
                    is SSLException -> R.string.ru_brirolor_chat_error_network_untrusted
                    is ProtocolException -> R.string.ru_brirolor_chat_error_network_protocol
                    is SocketTimeoutException -> R.string.ru_brirolor_chat_error_network_unreachable
                    else -> R.string.ru_brirolor_chat_error_network_disconnected
                }
            }
            else -> {
                when {
                    // The listener is notified even when no callback is passed, because it runs
                    // while the message is chosen.
                    throwable is HttpException && throwable.code() == 401 -> {
                        onUnauthorizedListener.onUnauthorizedError()
                        R.string.ru_brirolor_chat_error_network_unauthorized
                    }
                    // The range is inclusive, so 503 matches, while 505 and other 5xx codes fall
                    // through to the default text.
                    throwable is HttpException && throwable.code() in (500..504) -> {
                        R.string.ru_brirolor_chat_error_network_internal
                    }
                    else -> {
                        // The caller's default applies only to non-IO errors that are not 401 or
                        // 500–504.
                        defaultMessageRes ?: R.string.ru_brirolor_chat_error_network_default
                    }
                }
            }
        }
        handleErrorInternal(throwable, callback, messageRes)
    }

    fun handleErrorInternal(
        throwable: Throwable,
        callback: ((messageRes: Int) -> Unit)? = null,
        messageRes: Int
    ) {
        // Every path logs the throwable, whether or not a callback exists.
        logger.error(throwable)
        callback?.invoke(messageRes)
    }
}
