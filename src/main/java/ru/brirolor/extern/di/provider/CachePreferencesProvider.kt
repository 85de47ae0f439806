/*
 * Creates CachePreferences named after the package: for the package "com.example", the name is
 * "com.example_cache_preferences_v14".
 */
package ru.brirolor.extern.di.provider

import android.app.Application
import javax.inject.Inject
import javax.inject.Provider
import ru.brirolor.extern.repository.CachePreferences

class CachePreferencesProvider @Inject constructor(val application: Application) : Provider<CachePreferences> {
    /**
     * Changing the suffix yields a different name, so data stored under the old name is no longer
     * read.
     */
    override fun get() = CachePreferences(application, "${application.packageName}_cache_preferences_v14")
}
