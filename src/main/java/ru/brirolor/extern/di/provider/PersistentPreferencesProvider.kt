/*
 * Creates PersistentPreferences on each get() under a name derived from the package, so package
 * a.b gives a.b_persistent_preferences.
 */
package ru.brirolor.extern.di.provider

import android.app.Application
import javax.inject.Provider
import ru.brirolor.extern.repository.PersistentPreferences

internal class PersistentPreferencesProvider(
    private val application: Application
) : Provider<PersistentPreferences> {

    override fun get(): PersistentPreferences {
        val name = "${application.packageName}_persistent_preferences"
        return PersistentPreferences(application, name)
    }
}
