// Stand-in for the metrics SDK's network module (com.yandex.metrica.network, not served here): the request,
// response, call and client that the first commit's impl/HttpsUrlCall.kt and networktasks/impl use.
// Calls go out through the JDK's HttpsURLConnection (impl/HttpsUrlCall.kt).
package com.yandex.metrica.network

import com.yandex.metrica.network.impl.HttpsUrlCall
import com.yandex.metrica.network.impl.UrlFactory
import javax.net.ssl.SSLSocketFactory

interface Call {
    fun execute(): Response
}

class Request(
    val url: String,
    val method: String,
    val headers: Map<String, String>,
    val body: ByteArray
) {
    class Builder(private val url: String) {
        private var method = "GET"
        private var body = ByteArray(0)
        private val headers = LinkedHashMap<String, String>()

        fun addHeader(name: String, value: String) = apply { headers[name] = value }

        fun setBody(body: ByteArray) = apply { this.body = body }

        fun setMethod(method: String) = apply { this.method = method }

        fun build() = Request(url, method, headers, body)
    }
}

/**
 * success means the exchange ran without an exception, whatever the code.
 */
class Response(
    val success: Boolean,
    val code: Int,
    val body: ByteArray,
    val errorBody: ByteArray,
    val headers: Map<String, List<String>>?,
    val exception: Throwable?
) {
    constructor(exception: Throwable) : this(false, 0, ByteArray(0), ByteArray(0), null, exception)
}

class NetworkClient(
    val connectTimeout: Int?,
    val readTimeout: Int?,
    val sslSocketFactory: SSLSocketFactory?,
    val useCaches: Boolean?,
    val instanceFollowRedirects: Boolean?,
    val maxBodySize: Int
) {
    fun newCall(request: Request): Call = HttpsUrlCall(this, request, UrlFactory())

    class Builder {
        var connectTimeout: Int? = null
        var readTimeout: Int? = null
        var sslSocketFactory: SSLSocketFactory? = null
        var useCaches: Boolean? = null
        var instanceFollowRedirects: Boolean? = null
        var maxBodySize: Int = Int.MAX_VALUE

        fun build() = NetworkClient(connectTimeout, readTimeout, sslSocketFactory, useCaches, instanceFollowRedirects, maxBodySize)
    }
}
