package ru.brirolor.pinlock.repository

import android.util.Base64
import javax.crypto.Cipher
import ru.brirolor.pinlock.PinStorage
import ru.brirolor.secure.SecureStorage

/**
 * Exposes both stores as public properties; keeps the biometric unlock settings.
 */
class PinSettingsRepository(val storage: PinStorage, val secureStorage: SecureStorage) {

    var isBiometricActive: Boolean
        get() = storage.getBoolean(FINGERPRINT_AVAILABLE)
        set(value) = storage.putBoolean(FINGERPRINT_AVAILABLE, value)

    var initializationVector: ByteArray
        get() = Base64.decode(storage.getString(INITIALIZATION_VECTOR), Base64.DEFAULT)
        set(value) = storage.putString(INITIALIZATION_VECTOR, Base64.encodeToString(value, Base64.DEFAULT))

    /**
     * Decrypts the stored key with a cipher the biometric prompt has unlocked.
     */
    fun getBiometricKey(cipher: Cipher): ByteArray =
        cipher.doFinal(Base64.decode(storage.getString(BIOMETRIC_KEY), Base64.DEFAULT))

    fun saveBiometricKey(encryptedKey: ByteArray) =
        storage.putString(BIOMETRIC_KEY, Base64.encodeToString(encryptedKey, Base64.DEFAULT))

    /**
     * The key read back through biometrics opens the secure storage, as an entered PIN does.
     */
    fun saveVerifiedSecretKey(key: ByteArray) {
        secureStorage.secretKey = key
    }

    private companion object {
        const val FINGERPRINT_AVAILABLE = "ru_brirolor_pinlock_fingerprint_available"
        const val INITIALIZATION_VECTOR = "ru_brirolor_pinlock_initialization_vector"
        const val BIOMETRIC_KEY = "ru_brirolor_pinlock_biometric_key"
    }
}
