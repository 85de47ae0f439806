package ru.brirolor.auth.common

import ru.brirolor.auth.entity.TotpError

/** Turns a failed second-factor request into the TotpError the screens act on. */
abstract class TotpErrorFactory {

    abstract fun fromException(exception: Throwable): TotpError
}
