/*
 * Minimal key-to-Long store; UpdateConfig backs it with preferences.
 */
package ru.brirolor.updater

interface UpdateStorage {

    fun getLong(key: String): Long
    fun putLong(value: Long, key: String)
}
