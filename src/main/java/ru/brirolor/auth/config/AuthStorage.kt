package ru.brirolor.auth.config

/**
 * Plain string storage for the user's profile keys. Each implementation overrides one of the two
 * getString forms; the other is worked out from it.
 */
interface AuthStorage {

    /** The stored value, or an empty string when nothing is stored. */
    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, defValue: String): String = getString(key).ifEmpty { defValue }

    fun putString(key: String, value: String)

    fun delete(key: String)
}
