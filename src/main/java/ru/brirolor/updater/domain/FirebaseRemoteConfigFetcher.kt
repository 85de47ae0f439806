/*
 * Adapts FirebaseRemoteConfig to RemoteConfigFetcher by suspending until fetch-and-activate ends,
 * then reading activated values by key.
 */
package ru.brirolor.updater.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

internal class FirebaseRemoteConfigFetcher(
    private val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigFetcher {

    override suspend fun fetchRemoteConfig() {
        // await() suspends on the Task and rethrows its failure from fetchRemoteConfig.
        remoteConfig.fetchAndActivate().await()
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }
}
