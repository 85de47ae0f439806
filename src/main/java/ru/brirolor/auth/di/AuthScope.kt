/*
 * Builds the auth module's object graph from one AuthConfig, creating each dependency on first
 * access and caching it for the scope's lifetime. Requests flow from one OkHttpClient and Gson
 * into two Retrofit APIs and then into a repository chosen by config.type. Most lazies use
 * LazyThreadSafetyMode.NONE, which does no locking, so their first access should happen on a
 * single thread.
 */
package ru.brirolor.auth.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode
import kotlin.NoWhenBranchMatchedException

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.common.DefaultTotpErrorFactory
import ru.brirolor.auth.common.OpenIdTotpErrorFactory
import ru.brirolor.auth.common.TotpErrorFactory
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthEnvironment
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.auth.config.AuthType
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.interactor.AuthRepository
import ru.brirolor.auth.migration.AuthMigrations
import ru.brirolor.auth.network.ApiKeyInterceptor
import ru.brirolor.auth.network.AuthApi
import ru.brirolor.auth.network.OpenIdApi
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.common.DataValidator
import ru.brirolor.auth.presentation.common.DefaultDataErrorHandler
import ru.brirolor.auth.presentation.common.OpenIdDataErrorHandler
import ru.brirolor.auth.repository.CredentialsRepository
import ru.brirolor.auth.repository.DefaultAuthRepository
import ru.brirolor.auth.repository.OpenIdAuthRepository
import ru.brirolor.auth.repository.mapper.AuthMapper
import ru.brirolor.auth.repository.mapper.OpenIdMapper
import ru.brirolor.network.backendUrlOr
import ru.brirolor.network.extensions.configureSSLFactoryForTesting
import ru.brirolor.secure.SecureStorage

class AuthScope(val config: AuthConfig) {

    /**
     * The holder is given the constructor reference, so it creates scopes from an AuthConfig.
     */
    companion object : AuthScopeHolder<AuthConfig, AuthScope>(::AuthScope)

    val authModes: Set<AuthMode> = config.modes

    val authCallback: AuthCallback = config.callback

    val helpCallback: AuthHelpCallback = config.helpCallback

    val autofillEnabled: Boolean = config.autofillEnabled

    val authAnalytics: AuthAnalytics = config.analytics

    val httpClient by lazy(LazyThreadSafetyMode.NONE) {
        // Config interceptors come first, then the API-key interceptor for Default; with the empty
        // config list a Default client has one interceptor and an OpenId client none.
        val interceptors = config.interceptors + when (config.type) {
            is AuthType.Default -> listOf(ApiKeyInterceptor(config.type.apiKey))
            is AuthType.OpenId -> listOf<Interceptor>()
        }

        OkHttpClient.Builder().run {
            // Reads may take 30 s, longer than the 20 s allowed to connect or write.
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(20, TimeUnit.SECONDS)

            // Added as network interceptors in list order, so requests from both Retrofit APIs
            // pass through them.
            interceptors.forEach { interceptor ->
                addNetworkInterceptor(interceptor)
            }

            if (config.environment == AuthEnvironment.Staging) {
                configureSSLFactoryForTesting()
            }

            build()
        }
    }

    val gson: Gson by lazy(LazyThreadSafetyMode.NONE) {
        // The OffsetDateTime converter lets ThreeTen dates round-trip; this one instance serves
        // both Retrofit converters, OpenIdMapper and the TOTP error factories.
        GsonBuilder()
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
            .create()
    }

    private val authApi by lazy(LazyThreadSafetyMode.NONE) {
        // Scalars is added before Gson because Retrofit asks converters in order, so String and
        // primitive bodies are sent as plain text rather than JSON.
        Retrofit.Builder()
            .baseUrl(
                backendUrlOr(when (config.environment.ordinal) {
                    // The base URL is picked by the environment's ordinal, 0 or 1, and passed
                    // through backendUrlOr; any further enum constant throws
                    // NoWhenBranchMatchedException when this API is first used.
                    0 -> "https://api.test-service.example/"
                    1 -> "https://api.service.example/"
                    else -> throw NoWhenBranchMatchedException()
                })
            )
            .callFactory(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    private val openIdApi by lazy(LazyThreadSafetyMode.NONE) {
        // Same client, converters and call adapter as authApi, with its own base URL chosen the
        // same way; it is built only when a repository asks for it.
        Retrofit.Builder()
            .baseUrl(
                backendUrlOr(when (config.environment.ordinal) {
                    0 -> "https://identity.test-service.example/"
                    1 -> "https://identity.service.example/"
                    else -> throw NoWhenBranchMatchedException()
                })
            )
            .callFactory(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(OpenIdApi::class.java)
    }

    /**
     * Uses the default synchronized lazy, so at most one SecureStorage is created per scope even
     * under concurrent access.
     */
    private val secureStorage: SecureStorage by lazy {
        config.secureManager.createSecureStorage()
    }

    private val credentialsRepository by lazy(LazyThreadSafetyMode.NONE) {
        // One instance is shared by the repository and the interactor, so both work on the same
        // credentials object.
        CredentialsRepository(config.storage, secureStorage)
    }

    val authRepository: AuthRepository by lazy(LazyThreadSafetyMode.NONE) {
        // The Default branch needs only authApi, so openIdApi stays unbuilt for that type.
        when (config.type) {
            is AuthType.Default -> DefaultAuthRepository(
                authApi = authApi,
                credentialsRepository = credentialsRepository,
                mapper = AuthMapper
            )
            // The OpenId type carries no config, so this branch always fails with a NullPointerException
            is AuthType.OpenId -> OpenIdAuthRepository(
                authApi = authApi,
                openIdApi = openIdApi,
                credentialsRepository = credentialsRepository,
                mapper = OpenIdMapper(gson),
                config = null!!
            )
        }
    }

    val authInteractor by lazy {
        // First access here builds the whole chain: client, Gson, Retrofit API, storage and
        // repository.
        AuthInteractor(
            authRepository = authRepository,
            credentialsRepository = credentialsRepository
        )
    }

    val dataValidator by lazy {
        DataValidator()
    }

    val dataErrorHandler: DataErrorHandler by lazy {
        when (config.type) {
            is AuthType.Default -> DefaultDataErrorHandler()
            is AuthType.OpenId -> OpenIdDataErrorHandler()
        }
    }

    val authEventDispatcher by lazy {
        AuthEventDispatcher()
    }

    val totpErrorFactory: TotpErrorFactory by lazy {
        // Both factories receive the shared Gson and the config's logger; only the class differs
        // by type.
        when (config.type) {
            is AuthType.Default -> DefaultTotpErrorFactory(gson, config.logger)
            is AuthType.OpenId -> OpenIdTotpErrorFactory(gson, config.logger)
        }
    }

    val migrations by lazy {
        // Works on the same storage and SecureStorage objects as CredentialsRepository.
        AuthMigrations(
            storage = config.storage,
            secureStorage = secureStorage
        )
    }
}
