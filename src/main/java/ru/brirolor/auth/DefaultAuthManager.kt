/*
 * Implements AuthManager on top of the shared AuthScope singleton. init builds that scope once
 * from the config, and every property and unauthorize then read it through the companion's scope
 * getter, so init must run first or those reads throw. The token and the user id, login and phone
 * come from the credentials repository. init also moves legacy tokens from plain storage into
 * secure storage, authorize only opens MainActivity, and unauthorize deletes the stored user
 * fields and tokens.
 */
package ru.brirolor.auth

import android.app.Activity
import android.content.Intent
import com.jakewharton.threetenabp.AndroidThreeTen
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.migration.AuthMigrations
import ru.brirolor.auth.presentation.main.MainActivity
import ru.brirolor.auth.repository.CredentialsRepository
import ru.brirolor.secure.SecureCallback
import ru.brirolor.secure.SecureStorage

public class DefaultAuthManager(private val config: AuthConfig) : AuthManager {

    override val authToken: String?
        get() = scope.authInteractor.credentialsRepository.getAuthToken().value

    /**
     * The three user fields are plain-storage string keys; unauthorize deletes these same keys, so
     * renaming one here must be matched there.
     */
    override val userId: String?
        get() = scope.authInteractor.credentialsRepository.storage.getString("ru_brirolor_auth_user_id")

    override val userLogin: String?
        get() = scope.authInteractor.credentialsRepository.storage.getString("ru_brirolor_auth_user_login")

    override val userPhone: String?
        get() = scope.authInteractor.credentialsRepository.storage.getString("ru_brirolor_auth_user_phone")

    override fun init() {
        // 1. Init ThreeTen
        AndroidThreeTen.init(config.application)

        // The creator is invoked at most once and then dropped, so a repeated init reuses the
        // existing scope; if neither an instance nor a creator is set, the !! throws.
        if (AuthScope.instance == null) {
            AuthScope.instance = AuthScope.creator!!.invoke(config)
            AuthScope.creator = null
        }
        AuthScope.instance!!

        // Installs a callback that does nothing when a secure exception is caught.
        config.secureManager.setSecureCallback(object : SecureCallback {
            override fun onSecureExceptionCaught() {
            }
        })

        // 2. Migrations: legacy tokens are moved from plain storage into secure storage
        val migrations: AuthMigrations = scope.migrations
        val storage: AuthStorage = migrations.storage
        val sessionId = storage.getString("ru_brirolor_auth_session_id")
        val secureStorage: SecureStorage = migrations.secureStorage
        // A non-empty session id takes priority, and in that case the access-token key is not
        // checked at all. Both values are read before the plain keys are deleted and are written
        // under the secure keys that unauthorize deletes.
        if (sessionId.length > 0) {
            val refreshToken = storage.getString("ru_brirolor_auth_refresh_token")
            storage.delete("ru_brirolor_auth_session_id")
            storage.delete("ru_brirolor_auth_refresh_token")
            secureStorage.putString("ru_brirolor_auth_token", sessionId)
            secureStorage.putString("ru_brirolor_auth_refresh_token", refreshToken)
        } else {
            // Fallback for a token stored under the access-token key; if both plain keys are empty
            // nothing is moved, so running init again after a migration leaves storage unchanged.
            val accessToken = storage.getString("ru_brirolor_auth_access_token")
            if (accessToken.length > 0) {
                val refreshToken = storage.getString("ru_brirolor_auth_refresh_token")
                storage.delete("ru_brirolor_auth_access_token")
                storage.delete("ru_brirolor_auth_refresh_token")
                secureStorage.putString("ru_brirolor_auth_token", accessToken)
                secureStorage.putString("ru_brirolor_auth_refresh_token", refreshToken)
            }
        }
    }

    override val isAuthorized: Boolean
        get() = scope.authInteractor.authRepository.isAuthorized()

    /**
     * Authorization runs entirely in MainActivity; this method returns once the activity is
     * started and reports no result.
     */
    override fun authorize(context: Activity) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    override fun unauthorize() {
        val credentialsRepository: CredentialsRepository = scope.authInteractor.credentialsRepository
        val storage: AuthStorage = credentialsRepository.storage
        storage.delete("ru_brirolor_auth_user_id")
        storage.delete("ru_brirolor_auth_user_login")
        storage.delete("ru_brirolor_auth_user_phone")
        val secureStorage: SecureStorage = credentialsRepository.secureStorage
        secureStorage.preferences.delete("ru_brirolor_auth_token")
        secureStorage.preferences.delete("ru_brirolor_auth_refresh_token")
        // The tokens are deleted through the secure storage's preferences directly, and only then
        // is the secret key set to null.
        secureStorage.secretKey = null
    }

    internal companion object {

        /**
         * Reads AuthScope.instance with !!, so any use while the instance is null throws
         * NullPointerException.
         */
        inline val scope: AuthScope
            get() = AuthScope.instance!!
    }
}
