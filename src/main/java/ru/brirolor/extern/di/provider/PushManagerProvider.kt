/*
 * Builds the push manager: get() keeps push state in the injected Preferences, takes credentials
 * from AuthManager through Credentials, and picks the backend environment by build type.
 */
package ru.brirolor.extern.di.provider

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.preferences.Preferences
import ru.brirolor.push.PushConfig
import ru.brirolor.push.PushCredentials
import ru.brirolor.push.PushEnvironment
import ru.brirolor.push.PushManager

class PushManagerProvider @Inject constructor(
        private val preferences: Preferences,
        private val authManager: AuthManager
) : Provider<PushManager> {

    override fun get(): PushManager {
        val storage = PushConfig.PreferencesStorage(preferences)
        val credentials = Credentials(authManager)
        // Release builds target Production; every other build targets Staging.
        val environment = if (Environment.isRelease) PushEnvironment.Production else PushEnvironment.Staging
        val pushConfig = PushConfig(storage, environment, credentials)
        return PushManager(pushConfig)
    }

    /**
     * Holds the AuthManager but declares no members of its own, so it uses whatever
     * PushCredentials implements by default.
     */
    private class Credentials(private val authManager: AuthManager) : PushCredentials
}
