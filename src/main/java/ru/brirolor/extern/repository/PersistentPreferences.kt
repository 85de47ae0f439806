package ru.brirolor.extern.repository

import android.content.Context
import ru.brirolor.preferences.Preferences

/**
 * Preferences holding the user's settings, kept across cache clearing.
 */
class PersistentPreferences(context: Context, name: String) : Preferences(context, name)
