/*
 * Makes an OkHttp builder accept any server certificate chain by installing a trust manager that
 * never rejects one.
 */
package ru.brirolor.network.extensions

import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

/**
 * Конфигурация, позволяющая принимать любые защищенные соединения (для тестов).
 */
fun OkHttpClient.Builder.configureSSLFactoryForTesting() {
    val trustManager = createDevelopTrustManager()

    val sslContext = SSLContext.getInstance("SSL")
    // Null key managers mean no client certificate is offered; the only trust manager is the
    // accepting one.
    sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

    val socketFactory = sslContext.socketFactory

    // OkHttp takes the trust manager along with the factory, so the same instance that built the
    // context is passed.
    sslSocketFactory(socketFactory, trustManager = trustManager)
}

/**
 * Trusts every certificate chain: for test servers only.
 */
fun createDevelopTrustManager(): X509TrustManager =
    object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            // No-op
        }

        // Returning without throwing accepts the chain.
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            // No-op
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
