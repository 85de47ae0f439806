/*
 * Supplies plain Preferences named after the package, so package a.b yields a.b_preferences_v1;
 * every get() makes a new object over that name.
 */
package ru.brirolor.extern.di.provider

import android.app.Application

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.preferences.Preferences

class PreferencesProvider @Inject constructor(
        private val application: Application
) : Provider<Preferences> {

    override fun get(): Preferences {
        return Preferences(application, "${application.packageName}_preferences_v1")
    }
}
