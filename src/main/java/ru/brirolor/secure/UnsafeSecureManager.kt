/*
 * SecureManager whose PIN, biometric, expiry and callback methods all do nothing; its only job is
 * handing out SecureStorage over the given preferences. Each createSecureStorage call builds a new
 * storage whose secretKey starts null.
 */
package ru.brirolor.secure

import ru.brirolor.preferences.IPreferences
import ru.brirolor.preferences.ProtectedPreferences

internal class UnsafeSecureManager(
    preferences: ProtectedPreferences
) : SecureManager {

    private val preferences: IPreferences = preferences

    override fun onPinCreated(key: ByteArray) {
    }

    override fun onPinChecked(key: ByteArray) {
    }

    override fun onBiometricAuthSucceed(key: ByteArray) {
    }

    override fun onPinExpired() {
    }

    override fun createSecureStorage(): SecureStorage {
        return SecureStorage(preferences)
    }

    override fun setSecureCallback(callback: SecureCallback) {

    }

    companion object {
        internal var instance: UnsafeSecureManager? = null
    }
}
