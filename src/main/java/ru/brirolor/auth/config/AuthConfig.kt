/*
 * Collects what the auth module needs from the host app into one object, which AuthScope reads
 * when building its lazy dependencies. The preferences serve twice: wrapped in a
 * PreferencesStorage for plain key-value data, and as the store of a process-wide
 * UnsafeSecureManager.
 */
package ru.brirolor.auth.config

import android.app.Application

import okhttp3.Interceptor

import ru.brirolor.extern.di.provider.AuthManagerProvider
import ru.brirolor.preferences.IPreferences
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.secure.SecureManager
import ru.brirolor.secure.UnsafeSecureManager

class AuthConfig(
    val application: Application,
    type: AuthType.Default,
    val environment: AuthEnvironment,
    preferences: ProtectedPreferences,
    analytics: AuthManagerProvider.Metrics,
    val autofillEnabled: Boolean
) {

    /**
     * The constructor takes only AuthType.Default, so this field, though typed as the sealed
     * parent, always holds a Default.
     */
    val type: AuthType = type

    val analytics: AuthAnalytics = analytics

    val modes: Set<AuthMode> = setOf(AuthMode.LoginEmail, AuthMode.LoginPhone)

    val callback: AuthCallback = AuthManagerProvider.Callback

    val helpCallback: AuthHelpCallback = AuthManagerProvider.HelpCallback

    val logger: AuthLogger = AuthManagerProvider.Logger

    val interceptors: Collection<Interceptor> = listOf()

    val storage: AuthStorage = PreferencesStorage(preferences)

    val secureManager: SecureManager

    /**
     * Once a shared instance exists it is reused, so the preferences passed to any later
     * AuthConfig never reach the secure manager.
     */
    init {
        var secureManager = UnsafeSecureManager.instance
        if (secureManager == null) {
            secureManager = UnsafeSecureManager(preferences)
            UnsafeSecureManager.instance = secureManager
        }
        this.secureManager = secureManager
    }

    class PreferencesStorage(
        preferences: ProtectedPreferences
    ) : AuthStorage {

        val preferences: IPreferences = preferences

        override fun delete(key: String) {
            preferences.delete(key)
        }

        /**
         * A missing or null value comes back as an empty string, never as null.
         */
        override fun getString(key: String): String {
            return preferences.getString(key, "").orEmpty()
        }

        override fun putString(key: String, value: String) {
            preferences.putString(key, value)
        }
    }
}
