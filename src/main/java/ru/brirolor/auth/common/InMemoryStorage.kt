/*
 * Keeps strings in a HashMap that lives only as long as this object. Reads of a missing key return
 * the caller's default without storing it, and contains tells stored values from defaults.
 */
package ru.brirolor.auth.common

import ru.brirolor.auth.config.AuthStorage

/** Хранилище, эмулирующее [android.content.SharedPreferences]. */
public class InMemoryStorage : AuthStorage {

    private val data = HashMap<String, String>()

    override fun getString(key: String, defValue: String): String {
        return data[key] ?: defValue
    }

    override fun putString(key: String, value: String) {
        data[key] = value
    }

    override fun delete(key: String) {
        data.remove(key)
    }

    /** Есть ли значение для ключа в кэше. */
    internal fun contains(key: String): Boolean {
        return data.containsKey(key)
    }
}
