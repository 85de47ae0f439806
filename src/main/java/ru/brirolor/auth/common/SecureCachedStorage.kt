/*
 * Puts an InMemoryStorage cache in front of a SecureStorage. Reads try the cache first, and writes
 * and deletes go to secure storage before the cache.
 */
package ru.brirolor.auth.common

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage

public class SecureCachedStorage(
    private val inMemoryStorage: InMemoryStorage,
    private val secureStorage: SecureStorage
) : AuthStorage {

    override fun getString(key: String, defValue: String): String {
        return if (inMemoryStorage.contains(key)) {
            inMemoryStorage.getString(key, defValue)
        } else {
            // On a miss, whatever comes back is cached, even the default. Later reads of that key
            // then return it without touching secure storage.
            secureStorage.getString(key, defValue).also { string ->
                inMemoryStorage.putString(key, string)
            }
        }
    }

    override fun putString(key: String, value: String) {
        secureStorage.putString(key, value)
        inMemoryStorage.putString(key, value)
    }

    override fun delete(key: String) {
        secureStorage.delete(key)
        inMemoryStorage.delete(key)
    }
}
