/*
 * Executes one HTTPS request described by a Request and returns the outcome as a Response instead
 * of throwing. execute opens the connection and rejects anything that is not an
 * HttpsURLConnection. It calls configureConnection before any I/O and writes the body for POST. It
 * then reads the code, the headers and both bodies through StreamReader, each capped by the
 * client's maxBodySize.
 */
package com.yandex.metrica.network.impl

import com.yandex.metrica.network.Call
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.Response
import java.net.ProtocolException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class HttpsUrlCall(
    private val client: NetworkClient,
    private val request: Request,
    private val urlFactory: UrlFactory
) : Call {

    /**
     * Client settings are applied only when non-null, so unset ones keep the connection's
     * defaults; an unsupported method name makes the requestMethod setter throw ProtocolException.
     */
    @Throws(ProtocolException::class)
    private fun configureConnection(connection: HttpsURLConnection) {
        request.headers.forEach {
            connection.addRequestProperty(it.key, it.value)
        }

        client.readTimeout?.let { connection.readTimeout = it }
        client.connectTimeout?.let { connection.connectTimeout = it }
        client.useCaches?.let { connection.useCaches = it }
        client.instanceFollowRedirects?.let { connection.instanceFollowRedirects = it }

        connection.requestMethod = request.method
        client.sslSocketFactory?.let { connection.sslSocketFactory = it }
    }

    override fun execute(): Response {
        val connection = try {
            URL(request.url).openConnection()
        } catch (e: Throwable) {
            return Response(e)
        }

        return if (connection is HttpsURLConnection) {
            var responseCode = 0

            var body = ByteArray(0)
            var errorBody = ByteArray(0)
            var headers = null as Map<String, List<String>>?

            var success = false
            var error = null as Throwable?

            try {
                configureConnection(connection)
                if (request.method == "POST") {
                    // doOutput must be true before outputStream is requested, and only POST sends
                    // a body.
                    connection.doOutput = true

                    connection.outputStream?.use {
                        it.write(request.body)
                        it.flush()
                    }
                }

                responseCode = connection.responseCode
                headers = connection.headerFields

                // The stream getter runs inside StreamReader's try, so when inputStream throws, as
                // it does for error status codes, body stays empty instead of failing the call.
                body = StreamReader.readBytes(client.maxBodySize) { connection.inputStream }
                errorBody = StreamReader.readBytes(client.maxBodySize) { connection.errorStream }
                // success turns true only after every read; on a throw, values already read, such
                // as responseCode, are still returned with the error.
                success = true
            } catch (e: Throwable) {
                error = e
            }

            // Disconnect runs whether or not the exchange failed, and its own errors are dropped
            // so they cannot replace the result.
            try {
                connection.disconnect()
            } catch (e: Throwable) {
                // DO NOTHING
            }
            Response(success, responseCode, body, errorBody, headers, error)
        } else {
            Response(
                IllegalArgumentException(
                    "Connection created for ${request.url} does not represent https connection"
                )
            )
        }
    }
}
