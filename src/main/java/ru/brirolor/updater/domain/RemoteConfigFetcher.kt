/*
 * Contract for a remote config backend: fetch first, then read values by key.
 */
package ru.brirolor.updater.domain

internal interface RemoteConfigFetcher {
    suspend fun fetchRemoteConfig()
    fun getLong(key: String): Long
    fun getString(key: String): String
}
