package ru.brirolor.auth

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.network.AuthAuthenticator
import ru.brirolor.extern.R
import ru.brirolor.extern.di.provider.ServiceApiKeyProvider
import ru.brirolor.extern.network.ServiceInterceptor
import ru.brirolor.network.UserAgentProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

    @get:Rule
    val host = AuthTestHost()

    @Test
    fun `restoring the password sends the mail and says where`() {
        host.startSignIn()
        host.click(R.id.ru_brirolor_auth_btnPassword)
        host.click(R.id.ru_brirolor_auth_tvRestorePassword)
        val send = host.view<View>(R.id.ru_brirolor_auth_btnRestoreSend)
        // The send button stays disabled until an address is typed.
        assertFalse(send.isEnabled)

        host.type(R.id.ru_brirolor_auth_etRestoreEmail, "anna@example.org")
        host.click(R.id.ru_brirolor_auth_btnRestoreSend)

        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_auth_llRestoreSuccess).visibility)
        assertEquals(
            ApplicationProvider.getApplicationContext<Application>()
                .getString(R.string.ru_brirolor_auth_restore_password_success_hint, "anna@example.org"),
            host.view<TextView>(R.id.ru_brirolor_auth_tvRestoreSuccessHint).text.toString()
        )
        // Exactly one request reached the server, and it was the restore call.
        assertEquals(listOf("/auth/v1/password/restore"), host.backend.servedPaths())
    }

    @Test
    fun `a 401 refreshes the session once and retries, and after logout it stays refused`() {
        // A session kept from an earlier run whose token has expired on the server.
        AuthScope.instance!!.authInteractor.credentialsRepository.apply {
            // The token is stored straight into the credentials repository before any request, so
            // the first call goes out with a token the server rejects.
            storeAuthToken("sid-anna-expired")
            storeRefreshToken("refresh-anna-1")
        }
        // The app's client is built like this (HttpClientProvider).
        val client = OkHttpClient.Builder()
            .authenticator(AuthAuthenticator())
            .addNetworkInterceptor(ServiceInterceptor(UserAgentProvider(ApplicationProvider.getApplicationContext()), ServiceApiKeyProvider()))
            .build()
        val request = Request.Builder().url("${host.backend.url}auth/v1/session").build()

        client.newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            assertTrue(response.body!!.string().contains("u-anna"))
        }
        // One 401, one refresh, one retry: the authenticator refreshes the session once and then
        // repeats the original request.
        assertEquals(
            listOf("/auth/v1/session", "/auth/v1/session/refresh", "/auth/v1/session"),
            host.backend.servedPaths()
        )
        // The refresh stored a new token in place of the expired one.
        assertNotEquals("sid-anna-expired", host.authManager.authToken)

        host.authManager.unauthorize()
        assertFalse(host.authManager.isAuthorized)
        // After unauthorize, the same request ends in 401 and no refresh rescues it.
        client.newCall(request).execute().use { assertEquals(401, it.code) }
    }
}
