/*
 * Declares a handler for throwables, with an optional message callback and an error code.
 */
package ru.brirolor.extern.common.shared.presentation.common

interface DataErrorHandler {

    fun handle(
        e: Throwable,
        callback: ((errorMessage: String) -> Unit)? = null,
        customErrorCode: Int? = null
    )
}
