/*
 * Builds the update manager: get() picks an UpdateEnvironment whose fetch interval and key strings
 * depend on the build type, then wraps it with the Application and Preferences in an UpdateConfig
 * for DefaultUpdateManager.
 */
package ru.brirolor.extern.di.provider

import android.app.Application

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.preferences.Preferences
import ru.brirolor.updater.DefaultUpdateManager
import ru.brirolor.updater.UpdateConfig
import ru.brirolor.updater.UpdateEnvironment
import ru.brirolor.updater.UpdateInterval
import ru.brirolor.updater.UpdateManager

class UpdateManagerProvider @Inject constructor(
        private val application: Application,
        private val preferences: Preferences
) : Provider<UpdateManager> {

    override fun get(): UpdateManager {
        // Release checks every 12 hours using the unprefixed version keys; other builds check
        // every 3 minutes and read the staging_-prefixed version keys.
        val environment = if (Environment.isRelease) {
            object : UpdateEnvironment {
                override val fetchInterval: UpdateInterval = UpdateInterval(12, TimeUnit.HOURS)
                override val supportedUpdateKey: String = "droid_version_supported"
                override val recommendedUpdateKey: String = "droid_version_recommended"
                /**
                 * The forced-update URL key is identical in both environments, so release and
                 * staging read the same value.
                 */
                override val forceUpdateUrl: String = "droid_play_market_force_update_url"
            }
        } else {
            object : UpdateEnvironment {
                override val fetchInterval: UpdateInterval = UpdateInterval(3, TimeUnit.MINUTES)
                override val supportedUpdateKey: String = "staging_droid_version_supported"
                override val recommendedUpdateKey: String = "staging_droid_version_recommended"
                override val forceUpdateUrl: String = "droid_play_market_force_update_url"
            }
        }

        // The trailing lambda is an empty callback passed as UpdateConfig's last parameter.
        val config = UpdateConfig(
                application,
                preferences,
                environment
        ) {
        }

        return DefaultUpdateManager(config)
    }
}
