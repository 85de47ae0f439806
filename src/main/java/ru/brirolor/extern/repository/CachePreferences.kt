package ru.brirolor.extern.repository

import android.content.Context
import ru.brirolor.preferences.Preferences

/**
 * Preferences holding cached data and its sync times; they may be cleared at any time.
 */
class CachePreferences(context: Context, name: String) : Preferences(context, name)
