/*
 * Receives debug messages and error messages, the latter with an optional throwable.
 */
package ru.brirolor.kmetrika

public interface MetrikaLogger {

    public fun debug(message: String)

    public fun error(message: String, throwable: Throwable?)
}
