/*
 * Defines four alert kinds as enum constants, ordinals following declaration order.
 */
package ru.brirolor.pinlock.presentation.pin.alert

enum class AlertType {
    ForgotPin,
    AttemptsExceed,
    BiometricDisabled,
    DisablePin
}
