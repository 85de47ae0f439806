/*
 * Operations to set up, remove and toggle the PIN lock and its biometric option, and to build an
 * Intent for a PIN screen.
 */
package ru.brirolor.pinlock

import android.content.Context
import android.content.Intent

interface IPinManager {

    fun init()
    fun unset()

    fun isPinConfigured(): Boolean

    fun isBiometricSupported(): Boolean
    fun isBiometricActive(): Boolean
    fun setBiometricActive(value: Boolean)

    fun setPinActive(value: Boolean)

    fun getPinIntent(context: Context, mode: PinMode, options: PinOptions): Intent
}
