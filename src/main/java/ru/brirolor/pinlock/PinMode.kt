/*
 * Modes that choose whether biometric auth decrypts the key (Check) or encrypts it (Setup,
 * Change).
 */
package ru.brirolor.pinlock

enum class PinMode { Check, Setup, Change }
