/*
 * Receives errors that the cabinet module passes to a single error callback.
 */
package ru.brirolor.cabinet

interface CabinetLogger {
    fun error(e: Throwable)
}
