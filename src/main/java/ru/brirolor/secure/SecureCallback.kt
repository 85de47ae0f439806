/*
 * Receives a single signal, with no arguments, that a secure exception was caught.
 */
package ru.brirolor.secure

interface SecureCallback {
    fun onSecureExceptionCaught()
}
