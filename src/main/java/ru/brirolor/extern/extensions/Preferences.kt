package ru.brirolor.extern.extensions

import ru.brirolor.preferences.IPreferences

/**
 * The stored string, or null when the key was never written.
 */
fun IPreferences.getString(key: String): String? =
    if (contains(key)) getString(key, "") else null

/**
 * The stored number, or 0 when the key was never written.
 */
fun IPreferences.getLong(key: String): Long = getLong(key, 0L)
