/*
 * Wraps one SharedPreferences file behind IPreferences. Each put opens its own editor and applies
 * the change asynchronously. Each get reads with a fixed default or with the default the caller
 * passes.
 */
package ru.brirolor.preferences

import android.content.Context
import android.content.SharedPreferences

open class Preferences(private val preferences: SharedPreferences) : IPreferences {

    /**
     * Opens the named file in private mode, so only this app reads it.
     */
    constructor(context: Context, name: String) :
        this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    /**
     * A missing key reads as 0, the same as a stored 0. Use contains to tell the two apart.
     */
    override fun getInt(key: String): Int = preferences.getInt(key, 0)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    /**
     * The value comes before the key here, unlike putBoolean and putString, so callers must watch
     * the argument order. putInt does the same.
     */
    override fun putLong(value: Long, key: String) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun getString(key: String, defValue: String): String? = preferences.getString(key, defValue)

    override fun putInt(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun putStringSet(key: String, set: Set<String>) {
        preferences.edit().putStringSet(key, set).apply()
    }

    /**
     * Returns null when the key is absent.
     */
    override fun getStringSet(key: String): Set<String>? = preferences.getStringSet(key, null)

    override fun delete(key: String) {
        preferences.edit().remove(key).apply()
    }
}
