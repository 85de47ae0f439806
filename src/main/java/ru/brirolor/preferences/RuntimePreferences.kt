/*
 * Keeps settings only in memory, in a concurrent map, so values are lost with the process. Typed
 * getters cast whatever is stored under the key. Int and string-set access ignores the key and
 * uses one fixed entry for each.
 */
package ru.brirolor.preferences

import java.util.concurrent.ConcurrentHashMap

class RuntimePreferences : IPreferences {

    val preferences = ConcurrentHashMap<String, Any>()

    override fun contains(key: String): Boolean = preferences.containsKey(key)

    override fun delete(key: String) { preferences.remove(key) }

    /**
     * Removes every entry whose key begins with the sync_document_flows prefix; the flag only sets
     * whether that match ignores case. The map's key enumeration never throws
     * ConcurrentModificationException, so entries can be deleted while iterating.
     */
    fun deleteKeyStartsWith(ignoreCase: Boolean) {
        val keys = preferences.keys()
        while (keys.hasMoreElements()) {
            val key = keys.nextElement()
            if (key.startsWith("sync_document_flows", ignoreCase)) {
                delete(key)
            }
        }
    }

    /**
     * An absent key yields defValue. A value of another type under the key makes the cast throw
     * ClassCastException.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        preferences[key] as Boolean? ?: defValue

    // The key argument is ignored; the only int kept here is the PIN attempts counter.
    override fun getInt(key: String): Int =
        preferences["ru_brirolor_pinlock_attempts_count"] as Int? ?: 0

    override fun getLong(key: String, defValue: Long): Long =
        preferences[key] as Long? ?: defValue

    /**
     * Never null here: a missing key falls back to the non-null defValue.
     */
    override fun getString(key: String, defValue: String): String? =
        preferences[key] as String? ?: defValue

    // The key argument is ignored; the only string set kept here is the undelivered push messages.
    override fun getStringSet(key: String): Set<String> {
        @Suppress("UNCHECKED_CAST")
        return preferences["ru_brirolor_push_undelivered_messages"] as Set<String>?
            ?: emptySet()
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences[key] = value
    }

    /**
     * As in getInt, the key is ignored, so every putInt overwrites the single attempts counter.
     */
    override fun putInt(value: Int, key: String) {
        preferences["ru_brirolor_pinlock_attempts_count"] = value
    }

    override fun putLong(value: Long, key: String) {
        preferences[key] = value
    }

    override fun putString(key: String, value: String) {
        preferences[key] = value
    }

    override fun putStringSet(key: String, set: Set<String>) {
        // Replaces the whole stored set; the map holds the caller's set object itself.
        preferences["ru_brirolor_push_undelivered_messages"] = set
    }
}
