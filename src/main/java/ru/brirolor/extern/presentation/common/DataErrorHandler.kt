/*
 * Turns a failed data call into a reaction. An unauthorized HTTP error triggers logout. A
 * forbidden error records an analytics event and resets navigation to a forbidden screen. Any
 * other error is mapped to a string resource, which is logged and passed to the optional
 * showMessage callback.
 */
package ru.brirolor.extern.presentation.common

import android.content.res.Resources
import java.io.IOException
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.ProtocolException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.extensions.isHttpBadRequest
import ru.brirolor.extern.extensions.isHttpExceptionCode
import ru.brirolor.extern.extensions.isHttpUnauthorized
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.main.MainAction
import ru.brirolor.network.extensions.isHttpServerError
import com.github.terrakok.cicerone.Router
import timber.log.Timber

class DataErrorHandler(
        private val analytics: Analytics,
        private val resources: Resources,
        private val router: Router,
        private val store: Store
) {

    /**
     * With a null showMessage the error is only logged.
     */
    fun handle(throwable: Throwable, showMessage: ((messageId: Int) -> Unit)? = null, messageId: Int? = null) {
        // Unauthorized and forbidden cases return early, so showMessage is never called for them.
        if (throwable.isHttpUnauthorized()) {
            store.proceed(MainAction.Logout)
            Timber.e(throwable, "%s", resources.getString(R.string.error_network_unauthorized))
            return
        }
        if (throwable.isHttpExceptionCode(HTTP_FORBIDDEN)) {
            analytics.trackEventInternal(AnalyticsEvent.UserAccessForbidden, emptyMap())
            // newRootScreen replaces the whole back stack, so back navigation cannot return to the
            // failing screen.
            router.newRootScreen(Screens.ForbiddenError)
            Timber.e(throwable, "%s", resources.getString(R.string.error_network_forbidden))
            return
        }
        // Order matters: IOException subtypes are tested first, then server errors, then specific
        // client codes. For example, a SocketTimeoutException yields error_network_unreachable,
        // while a bare IOException yields error_network_disconnected.
        val messageResId = when {
            throwable is IOException -> when (throwable) {
                is SSLException -> R.string.error_network_untrusted
                is ProtocolException -> R.string.error_network_protocol
                is SocketTimeoutException -> R.string.error_network_unreachable
                else -> R.string.error_network_disconnected
            }
            throwable.isHttpServerError() -> R.string.error_network_internal
            throwable.isHttpBadRequest() -> R.string.error_network_bad_request
            throwable.isHttpExceptionCode(HTTP_NOT_FOUND) -> R.string.error_network_not_found
            throwable.isHttpExceptionCode(HTTP_CONFLICT) -> R.string.error_network_conflict
            else -> R.string.error_network_default
        }.also {
            Timber.e(throwable, "%s", resources.getString(it))
        }
        showMessage?.invoke(messageResId)
    }

}
