/*
 * Builds the KonturMetrika instance handed out by injection. get() picks the production or staging
 * environment from Environment.isRelease, then puts the application, a Timber-backed logger and an
 * AuthManager-backed context provider into one MetrikaConfig. Each get() call creates a new
 * logger, context provider and KonturMetrika. The context provider stores no values of its own:
 * its getters ask AuthManager on every access.
 */
package ru.brirolor.extern.analytics.konturMetrika

import android.app.Application

import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.kmetrika.KonturMetrika
import ru.brirolor.kmetrika.MetrikaConfig
import ru.brirolor.kmetrika.MetrikaContextProvider
import ru.brirolor.kmetrika.MetrikaEnvironment
import ru.brirolor.kmetrika.MetrikaLogger

import timber.log.Timber

class KonturMetrikaProvider @Inject constructor(
    private val authManager: AuthManager,
    private val application: Application
) : Provider<KonturMetrika> {
    override fun get(): KonturMetrika {
        val env = if (Environment.isRelease) {
            MetrikaEnvironment.Production
        } else {
            MetrikaEnvironment.Staging
        }
        val logger = MetrikaLoggerInternal()
        val contextProvider = MetrikaContextProviderInternal(authManager)
        val config = MetrikaConfig(
            environment = env,
            application = application,
            simpleLogger = logger,
            contextProvider = contextProvider
        )
        return KonturMetrika(config)
    }

    private class MetrikaContextProviderInternal(
        private val authManager: AuthManager
    ): MetrikaContextProvider {
        /**
         * The session id is the auth token, queried on each read, so it follows login and logout
         * and is null whenever AuthManager returns null.
         */
        override val sessionId: String?
            get() = authManager.authToken
        override val userId: String?
            get() = authManager.userId
    }

    private class MetrikaLoggerInternal: MetrikaLogger {
        override fun debug(message: String) {
            Timber.d(message)
        }
        override fun error(traceId: String, throwable: Throwable?) {
            // Coroutine cancellation is ordinary teardown, not a failure, so it is dropped before
            // it reaches Timber.e and the error trees.
            if (throwable is CancellationException) return
            Timber.e(throwable, traceId)
        }
    }
}
