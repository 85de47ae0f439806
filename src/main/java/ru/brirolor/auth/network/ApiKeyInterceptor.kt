package ru.brirolor.auth.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Используется для API, которые не требуют токена авторизации, но требуется ключ
 */
class ApiKeyInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any existing X-Kontur-Apikey value rather than adding a second one.
        val request = chain.request().newBuilder()
        return chain.proceed(
            request.header( "X-Kontur-Apikey", apiKey)
                .build()
        )
    }
}
