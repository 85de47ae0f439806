/*
 * Checks each HTTP response passing through the OkHttp chain and turns two status codes into app
 * actions, leaving the response itself unchanged. A 401 sends Logout to the ApplicationStore. A
 * 403 has its body parsed as ApiErrorResponse, and a parsed object's type goes out in
 * ShowForbiddenFragment through the external action listener. The same response is then returned
 * to the caller.
 */
package ru.brirolor.extern.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Response
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.network.model.ApiErrorResponse
import ru.brirolor.extern.store.main.MainAction

class ErrorHandlerInterceptor(
    private val externalActionListener: ExternalActionListener,
    private val applicationStore: ApplicationStore,
    private val gson: Gson,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            applicationStore.proceed(ApplicationAction.Logout)
        }
        if (response.code == 403) {
            // peekBody reads a copy of the body, so the caller can still consume the original
            // response after this check.
            val responseBody = response.peekBody(Long.MAX_VALUE).charStream()
            val result: ApiErrorResponse? = try {
                gson.fromJson(responseBody, ApiErrorResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            if (result != null) {
                val action = MainAction.ShowForbiddenFragment(result.type)
                externalActionListener.proceed(action)
            }
        }
        return response
    }
}
