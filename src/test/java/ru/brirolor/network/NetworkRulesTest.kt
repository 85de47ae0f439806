/*
 * Robolectric tests of the network module's rules for exceptions and for the user agent.
 * Exceptions go through isConnectionError, isHttpExceptionCode and isHttpServerError, and http
 * builds the HTTP failures they are given. UserAgentProvider is checked against Build fields set
 * by reflection.
 */
package ru.brirolor.network

import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import retrofit2.HttpException
import retrofit2.Response
import ru.brirolor.network.extensions.isConnectionError
import ru.brirolor.network.extensions.isHttpExceptionCode
import ru.brirolor.network.extensions.isHttpServerError

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRulesTest {

    /**
     * Wraps an error Response with the given code and an empty body. Retrofit's Response.error
     * rejects codes below 400, so only error codes can be passed.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun `connection failures are told from HTTP answers`() {
        assertTrue(UnknownHostException().isConnectionError())
        assertTrue(SocketTimeoutException().isConnectionError())
        assertTrue(SSLHandshakeException("bad").isConnectionError())
        // A plain IOException is not a connection failure, though the three exceptions above are
        // IOException subtypes; an HTTP 503 answer isn't one either.
        assertFalse(IOException().isConnectionError())
        assertFalse(http(503).isConnectionError())
    }

    @Test
    fun `HTTP codes are matched exactly and server errors run from 500 to 505`() {
        assertTrue(http(401).isHttpExceptionCode(401))
        assertFalse(http(403).isHttpExceptionCode(401))
        assertFalse(IOException().isHttpExceptionCode(401))
        // The bounds are inclusive: 500 and 505 count as server errors, 499 and 506 don't.
        assertTrue(http(500).isHttpServerError())
        assertTrue(http(505).isHttpServerError())
        assertFalse(http(506).isHttpServerError())
        assertFalse(http(499).isHttpServerError())
    }

    @Test
    fun `user agent names package, version, release and device, dropping unknown values`() {
        // MANUFACTURER "unknown" is expected to be dropped, which leaves its segment empty.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "unknown")
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "Pixel")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "RELEASE", "15")
        val application = ApplicationProvider.getApplicationContext<Application>()

        // Worked example: package ru.brirolor.extern, version 1.0, release "15" and the device
        // segment. With the manufacturer dropped, the device part becomes "/Pixel", giving
        // ";/Pixel" at the end.
        assertEquals("ru.brirolor.extern/1.0;android/15;/Pixel", UserAgentProvider(application).userAgent)
    }
}
