/*
 * TOTP failure kinds, each built from the throwable that caused it; only TooManyIncorrectAttempts
 * exposes a field, a nullable time when the ban ends.
 */
package ru.brirolor.auth.entity

import org.threeten.bp.OffsetDateTime

sealed class TotpError {
    class UserNotSubscribed(throwable: Throwable) : TotpError()
    class PushAlreadySent(throwable: Throwable) : TotpError()
    class IncorrectTotpCode(throwable: Throwable) : TotpError()
    class TooManyIncorrectAttempts(
        throwable: Throwable,
        val banEndedAt: OffsetDateTime?,
    ) : TotpError()

    class Unknown(throwable: Throwable) : TotpError()
}
