/*
 * Builds a new KonturMetrika client on each get call. It is configured with a fixed app name, a
 * Timber-backed logger, a context provider that reads session and user ids from AuthManager, and
 * the application context. The environment is Production only for release builds; staging and all
 * other builds map to Staging.
 */
package ru.brirolor.extern.di.provider

import android.app.Application

import javax.inject.Provider

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.App
import ru.brirolor.kmetrika.KonturMetrika
import ru.brirolor.kmetrika.MetrikaConfig
import ru.brirolor.kmetrika.MetrikaContextProvider
import ru.brirolor.kmetrika.MetrikaEnvironment
import ru.brirolor.kmetrika.MetrikaLogger

import timber.log.Timber

class KonturMetrikaProvider(

    private val authManager: AuthManager,

    private val application: Application

) : Provider<KonturMetrika> {

    override fun get(): KonturMetrika {
        return KonturMetrika(
            MetrikaConfig(
                app = "Extern",
                logger = MetrikaLoggerInternal(),
                contextProvider = MetrikaContextProviderInternal(authManager),
                environment = if (App.Environment.isRelease) MetrikaEnvironment.Production
                else MetrikaEnvironment.Staging,
                context = application
            )
        )
    }

    class MetrikaContextProviderInternal(
        private val authManager: AuthManager,
    ) : MetrikaContextProvider {

        /**
         * The auth token serves as the session id and is read on every call rather than captured
         * at construction.
         */
        override fun getSessionId(): String = authManager.getAuthToken()

        override fun getUserId(): String? = authManager.getUserId()
    }

    class MetrikaLoggerInternal : MetrikaLogger {

        override fun debug(message: String) {
            Timber.d(message)
        }

        override fun error(message: String, throwable: Throwable?) {
            // Argument order is swapped because Timber takes the throwable before the message.
            Timber.e(throwable, message)
        }
    }
}
