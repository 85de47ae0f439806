/*
 * Key-value store for pin data; getInt, putInt and contains take no key, and PreferencesStorage
 * binds them to fixed keys.
 */
package ru.brirolor.pinlock

interface PinStorage {

    // Preferences functions
    fun getBoolean(key: String): Boolean
    fun putBoolean(key: String, boolean: Boolean)
    fun getString(key: String): String
    fun putString(key: String, value: String?)
    fun getInt(): Int
    fun putInt(value: Int)
    fun delete(key: String)
    fun contains(): Boolean
}
