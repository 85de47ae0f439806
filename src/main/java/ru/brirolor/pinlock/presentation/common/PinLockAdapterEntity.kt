/*
 * Key kinds on the PIN keypad: a digit key carrying its value, delete and biometric. Sealed, so
 * the adapter's when stays exhaustive.
 */
package ru.brirolor.pinlock.presentation.common

internal sealed class PinLockAdapterEntity {
    class Number(val number: Int) : PinLockAdapterEntity()
    object Delete : PinLockAdapterEntity()
    object Biometric : PinLockAdapterEntity()
}
