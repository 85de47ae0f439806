/*
 * Key-value store contract: getBoolean, getLong and getString take a default, getInt and
 * getStringSet do not, and putInt and putLong take the value before the key.
 */
package ru.brirolor.preferences

interface IPreferences {
    fun getInt(key: String): Int
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getLong(key: String, defValue: Long): Long
    fun putLong(value: Long, key: String)
    fun putString(key: String, value: String)
    fun getString(key: String, defValue: String): String?
    fun putInt(value: Int, key: String)
    fun contains(key: String): Boolean
    fun putStringSet(key: String, set: Set<String>)
    fun getStringSet(key: String): Set<String>?
    fun delete(key: String)
}
