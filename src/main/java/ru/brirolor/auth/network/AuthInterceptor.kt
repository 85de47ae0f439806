package ru.brirolor.auth.network

import okhttp3.Interceptor
import okhttp3.Response
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.entity.SessionDetails
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.network.ServiceInterceptor
import ru.brirolor.secure.SecureString

/**
 * Добавляет к запросам заголовки авторизации, User-Agent и API-ключ.
 */
open class AuthInterceptor(
    protected open val shouldWaitUntilTokenDecrypted: () -> Boolean = { true },
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Spins every 500 ms with no timeout while the token stays encrypted, blocking this
        // network thread.
        if (shouldWaitUntilTokenDecrypted()) while (AuthScope.instance!!.authInteractor.credentialsRepository.getAuthToken() is SecureString.Encrypted) {
            // Wait until token will be decrypted to resume request execution
            Thread.sleep(500)
        }

        val request = chain.request()
        // Read after the wait so the decrypted token is used.
        val sessionDetails = AuthScope.instance!!.authInteractor.authRepository.getSessionDetails()
        // Subclasses must also implement ServiceInterceptor, or this cast throws
        // ClassCastException.
        val interceptor = this as ServiceInterceptor
        // header replaces values set earlier, so these win over the caller's own headers.
        return chain.proceed(request.newBuilder()
            .header("Authorization", authorizationHeader(sessionDetails))
            .header("User-Agent", interceptor.userAgentProvider.userAgent)
            .header("X-KONTUR-APIKEY", interceptor.serviceApiKeyProvider.provideApiKey(
                if (Environment.isRelease) "RELEASE_API_KEY_PLACEHOLDER"
                else "DEBUG_API_KEY_PLACEHOLDER"
            ))
            .build()
        )
    }
}

/**
 * The Authorization header of a session, for the interceptor and for the authenticator's retry.
 */
internal fun authorizationHeader(sessionDetails: SessionDetails): String = when(sessionDetails) {
    is SessionDetails.Default -> "auth.sid ${sessionDetails.authToken!!.value}"
    // An OpenId session carries no token; its access token is the stored one.
    is SessionDetails.OpenId -> "Bearer ${AuthScope.instance!!.authInteractor.credentialsRepository.getAuthToken().value}"
}
