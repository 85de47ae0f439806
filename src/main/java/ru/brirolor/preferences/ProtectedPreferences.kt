/*
 * A SharedPreferences-backed Preferences subtype that adds no members of its own.
 */
package ru.brirolor.preferences

import android.content.SharedPreferences

class ProtectedPreferences(preferences: SharedPreferences) : Preferences(preferences)
