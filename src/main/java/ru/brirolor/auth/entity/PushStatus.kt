/*
 * Push confirmation states; only Confirmed carries a TOTP code for completing sign-in.
 */
package ru.brirolor.auth.entity

sealed class PushStatus {
    object AwaitingConfirmation : PushStatus()
    object Refused : PushStatus()
    data class Confirmed(val totpCode: String) : PushStatus()
}
