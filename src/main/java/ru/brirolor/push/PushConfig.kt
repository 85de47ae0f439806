/*
 * Bundles what the push module needs: an environment, credentials, undelivered-message storage and
 * an interceptor list that is always empty. PreferencesStorage adapts a Preferences instance to
 * PushStorage, reading and writing the undelivered-message set under one fixed key.
 */
package ru.brirolor.push

import okhttp3.Interceptor
import ru.brirolor.preferences.IPreferences
import ru.brirolor.preferences.Preferences

class PushConfig(
    storage: PreferencesStorage,
    val environment: PushEnvironment,
    val credentials: PushCredentials
) {

    val storage: PushStorage = storage

    val interceptors: Collection<Interceptor> = emptyList()

    class PreferencesStorage(preferences: Preferences) : PushStorage {
        val preferences: IPreferences = preferences
        override fun getStringSet(): Set<String>? {
            return preferences.getStringSet("ru_brirolor_push_undelivered_messages")
        }

        override fun putStringSet(set: LinkedHashSet<String>) {
            preferences.putStringSet("ru_brirolor_push_undelivered_messages", set)
        }
    }
}
