package ru.brirolor.pinlock.repository

import ru.brirolor.pinlock.PinStorage
import ru.brirolor.secure.SecureStorage

class PinRepository(val storage: PinStorage, val secureStorage: SecureStorage) {
    /**
     * Starts at zero and is held only in memory; nothing here persists it.
     */
    var pinLastOnline: Long = 0L

    /**
     * Wrong entries in a row, kept in the storage's attempts counter.
     */
    var wrongPinAttemptCount: Int
        get() = storage.getInt()
        set(value) = storage.putInt(value)

    fun getSalt(): String = storage.getString(SALT)

    fun saveSalt(salt: String) = storage.putString(SALT, salt)

    /**
     * The key derived from the entered PIN opens the secure storage before the stored key is read.
     */
    fun getSecretKey(key: ByteArray): String {
        secureStorage.secretKey = key
        return secureStorage.getString(SECRET_KEY).value
    }

    fun saveSecretKey(encodedSecretKey: String, key: ByteArray) {
        secureStorage.secretKey = key
        secureStorage.putString(SECRET_KEY, encodedSecretKey)
    }

    fun deletePin() {
        storage.delete(SALT)
        secureStorage.preferences.delete(SECRET_KEY)
        secureStorage.secretKey = null
    }

    private companion object {
        const val SALT = "ru_brirolor_pinlock_salt"
        const val SECRET_KEY = "ru_brirolor_pinlock_secret_key"
    }
}
