/*
 * Builds a new OkHttpClient on each get(), with 30-second timeouts, an authenticator that OkHttp
 * calls on 401 responses, a service interceptor at network level and an error handler at
 * application level. Debug builds add body logging and the introspection interceptor. Debug and
 * staging builds also install their own SSL socket factory.
 */
package ru.brirolor.extern.di.provider

import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.brirolor.auth.network.AuthAuthenticator
import ru.brirolor.extern.analytics.IntrospectionClient
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.network.ErrorHandlerInterceptor
import ru.brirolor.extern.network.ServiceInterceptor

internal class HttpClientProvider(
    private val serviceInterceptor: ServiceInterceptor,
    private val errorHandlerInterceptor: ErrorHandlerInterceptor
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {

        val logging = HttpLoggingInterceptor()
        // BODY logs headers and full bodies, and is attached only in debug builds.
        logging.level = HttpLoggingInterceptor.Level.BODY

        // The application interceptor runs once per call and sees the final response after
        // authenticator retries, while network interceptors run once per network request.
        val builder = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .authenticator(AuthAuthenticator())
            .addNetworkInterceptor(serviceInterceptor)
            .addInterceptor(errorHandlerInterceptor)

        if (Environment.isDebug) {
            // Network interceptors run in the order they are added, so logging sees the request
            // after serviceInterceptor has changed it.
            builder.addNetworkInterceptor(logging)
        }

        // Staging enters this block but skips the introspection interceptor, which is added only
        // in debug builds.
        val enableIntrospection = Environment.isDebug || Environment.isStaging
        if (enableIntrospection) {
            if (Environment.isDebug) {
                builder.addNetworkInterceptor(IntrospectionClient.networkInterceptor)
            }

            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            })
            val sc = SSLContext.getInstance("SSL")
            sc.init(null, trustAllCerts, SecureRandom())
            builder.sslSocketFactory(sc.socketFactory, trustAllCerts[0] as X509TrustManager)
        }

        return builder.build()
    }
}
