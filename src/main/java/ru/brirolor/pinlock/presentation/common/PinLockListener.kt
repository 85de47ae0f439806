/*
 * Receives the entered PIN, which may be null, when input completes, and requests for biometric
 * entry.
 */
package ru.brirolor.pinlock.presentation.common

internal interface PinLockListener {
    fun onComplete(pin: String?)
    fun onBiometric()
}
