/*
 * A function object that wraps any Throwable in ILCE.Error, for use as an error mapper.
 */
package ru.brirolor.extern.common.shared.extensions

import ru.brirolor.extern.common.shared.store.base.ILCE

class ErrorToILCE : (Throwable) -> ILCE<Any> {
    override fun invoke(throwable: Throwable): ILCE<Any> {
        return ILCE.Error(error = throwable)
    }
}
