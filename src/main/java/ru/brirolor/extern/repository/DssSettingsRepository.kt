/*
 * Exposes the injected Preferences store as a public read-only property.
 */
package ru.brirolor.extern.repository

import ru.brirolor.preferences.Preferences
import ru.brirolor.preferences.RuntimePreferences

class DssSettingsRepository(
    val preferences: Preferences,
    runtimePreferences: RuntimePreferences
)
