package ru.brirolor.extern.di.provider

import android.app.Application

import com.securepreferences.SecurePreferences

import javax.inject.Inject
import javax.inject.Provider

import ru.brirolor.preferences.ProtectedPreferences

class ProtectedPreferencesProvider @Inject constructor(
        private val application: Application
) : Provider<ProtectedPreferences> {

    override fun get(): ProtectedPreferences {
        val preferencesName = "${application.packageName}_protected_preferences_v1"

        val packageName: String = application.packageName

        // The library's own constructor: the package name is the password the keys are derived
        // from, the file is preferencesName.
        val securePreferences = SecurePreferences(application, packageName, preferencesName)

        return ProtectedPreferences(securePreferences)
    }
}
