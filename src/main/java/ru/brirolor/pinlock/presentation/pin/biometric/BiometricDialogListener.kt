/*
 * Callbacks the host activity receives for the two biometric dialog choices.
 */
package ru.brirolor.pinlock.presentation.pin.biometric

interface BiometricDialogListener {
    fun onUseBiometricClicked()
    fun onUsePinCodeClicked()
}
