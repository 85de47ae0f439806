/*
 * Configures the shared Firebase Remote Config instance with a minimum fetch interval chosen by
 * build type and hands it out.
 */
package ru.brirolor.extern.di.provider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.extern.common.shared.util.Environment

class RemoteConfigProvider @Inject
constructor() : Provider<FirebaseRemoteConfig> {

    override fun get(): FirebaseRemoteConfig {
        // Release allows a fetch at most every 43200 seconds (12 hours); other builds allow one
        // every 60 seconds.
        val fetchIntervalInSeconds = if (Environment.isRelease) PRODUCTION_FETCH_INTERVAL_IN_SECONDS else STAGING_FETCH_INTERVAL_IN_SECONDS

        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchIntervalInSeconds)
                .build()

        // getInstance returns the same default-app instance each time, so every get() reapplies
        // settings to one shared object.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // The returned Task is not awaited, so the settings take effect asynchronously.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        return remoteConfig
    }

    companion object {

        private val PRODUCTION_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12)
        private val STAGING_FETCH_INTERVAL_IN_SECONDS = TimeUnit.MINUTES.toSeconds(1)
    }
}
