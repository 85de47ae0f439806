/*
 * Builds the Authorization value from the current session details on every request and passes the
 * rewritten request down the OkHttp chain.
 */
package ru.brirolor.chat.network

import okhttp3.Interceptor
import okhttp3.Response
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.entity.SessionDetails

/**
 * Добавляет заголовок Authorization к каждому сетевому запросу
 * на основе текущих данных сессии.
 */
class ChatInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Requires ChatScope.instance to be set. The when is exhaustive over both SessionDetails
        // kinds: Default uses the auth.sid scheme and OpenId uses Bearer.
        val auth: String = when (val sessionDetails: SessionDetails = ChatScope.instance!!.contextProvider.getSessionDetails()) {
            is SessionDetails.Default -> "auth.sid ${sessionDetails.sessionId}"
            is SessionDetails.OpenId -> "Bearer ${sessionDetails.accessToken}"
        }
        // header() replaces any Authorization value already present rather than adding a second
        // one.
        val request = chain.request().newBuilder()
                .header("Authorization", auth)
                .build()
        return chain.proceed(request)
    }

}
