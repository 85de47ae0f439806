/*
 * Receives PIN and biometric outcomes with their key bytes, PIN expiry and a callback, and
 * produces SecureStorage instances.
 */
package ru.brirolor.secure


interface SecureManager {

    fun onPinCreated(key: ByteArray)

    fun onPinChecked(key: ByteArray)

    fun onBiometricAuthSucceed(key: ByteArray)

    fun onPinExpired()

    fun createSecureStorage(): SecureStorage

    fun setSecureCallback(callback: SecureCallback)

}
