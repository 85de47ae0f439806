package ru.brirolor.extern.repository

import ru.brirolor.preferences.RuntimePreferences

/**
 * Groups the two preference stores that hold synchronization times.
 */
class SyncRepository(
    val cachePreferences: CachePreferences,
    val runtimePreferences: RuntimePreferences
) {

    /**
     * Forgets when the user, the accounts and the document flows were last synchronized (sign-out).
     */
    fun clearAllData() {
        cachePreferences.delete("sync_user")
        cachePreferences.delete("sync_accounts")
        runtimePreferences.deleteKeyStartsWith(false)
    }
}
