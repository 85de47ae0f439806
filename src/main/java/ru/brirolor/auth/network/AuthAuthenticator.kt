/*
 * Answers OkHttp authentication challenges by refreshing the session synchronously and retrying
 * the original request with an Authorization header built by authorizationHeader. Any failure is
 * passed to the data error handler, and null is returned, which makes OkHttp give up and deliver
 * the failed response.
 */
package ru.brirolor.auth.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.presentation.common.DataErrorHandler

class AuthAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val sessionDetails = try {
            // blockingGet holds the OkHttp thread until the refresh finishes.
            AuthScope.instance!!.authInteractor.authRepository.refreshSession().blockingGet()
        } catch (expected: Exception) {
            // Unpack rx error to process it
            val exception = if (expected is RuntimeException) {
                // Interrupted thread: skip error processing
                if (expected.cause is InterruptedException) null
                else expected.cause ?: expected
            } else expected
            exception?.let { AuthScope.instance!!.dataErrorHandler.handle(it) }
            null
        }
        if (sessionDetails == null) return null

        return response.request.newBuilder()
            .header("Authorization", authorizationHeader(sessionDetails))
            .build()
    }
}
