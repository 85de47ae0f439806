/*
 * Persists one set of strings; reading it back may return null.
 */
package ru.brirolor.push

interface PushStorage {

    fun getStringSet(): Set<String>?

    fun putStringSet(set: LinkedHashSet<String>)
}
