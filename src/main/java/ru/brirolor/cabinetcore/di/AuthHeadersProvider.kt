package ru.brirolor.cabinetcore.di

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader
import ru.brirolor.cabinetcore.entity.CabinetCoreAppIdentifier
import ru.brirolor.cabinetcore.entity.CabinetCoreSessionDetails

/**
 * Описание авторизации запросов.
 */
@Suppress("InstanceOfCheckForException", "FunctionName")
internal class AuthHeadersProvider(
    private val factory: HttpClientFactory
) : AuthProvider {

    /**
     * True: every first attempt carries these headers. (With false the first attempt went without
     * them, and a request with a body, sent without its Content-Type, failed before it left.)
     */
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean {
        return true
    }

    /**
     * The plugin asks the function above; this older property gives the same answer.
     */
    override val sendWithoutRequest: Boolean
        get() = true

    /**
     * Accepts a challenge of any scheme, so this provider handles every 401.
     */
    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        return true
    }

    /**
     * set replaces any value the caller put there. Credentials are read on each call, so a retry
     * picks up their current values.
     */
    @Suppress("LongMethod")
    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        with(request.headers) {
            // На все запросы добавляем одинаковый [ContentType].
            set(
                name = HttpHeaders.ContentType,
                value = ContentType.Application.Json.toString()
            )

            // Добавляем основной [User-Agent] для запросов в Кабинет.
            set(
                name = HttpHeaders.UserAgent,
                value = factory
                    .cabinetCoreUserAgentProvider.getUserAgent()
            )

            // Настраиваем [Authorization] для запросов в зависимости от типа сессии!
            set(
                name = HttpHeaders.Authorization,
                value = when (
                    val sessionDetails =
                        factory.cabinetCoreCredentials.getSessionDetails()
                ) {
                    is CabinetCoreSessionDetails.Default -> {
                        "auth.sid " +
                                sessionDetails.sessionToken
                    }

                    is CabinetCoreSessionDetails.OpenId -> {
                        "Bearer " +
                                sessionDetails.accessToken
                    }
                }
            )

            // Настраиваем уникальный заголовок для запросов в зависимости от того,
            // от какого приложения мы пытаемся зайти в кабинет!
            when (val appName = factory.cabinetCoreCredentials.getAppIdentifier()) {
                is CabinetCoreAppIdentifier.ServiceName -> {
                    set(
                        name = "Service-Name",
                        value = appName.name
                    )
                }

                is CabinetCoreAppIdentifier.XKonturApiKey -> {
                    set(
                        name = "X-Kontur-Apikey",
                        value = appName.xApiKey
                    )
                }
            }
        }
    }

    /**
     * Nothing is renewed here; true only tells the plugin to resend with freshly built headers.
     */
    override suspend fun refreshToken(response: HttpResponse): Boolean {
        return true
    }
}
