/*
 * Sink for exceptions; AuthScope hands it to the TOTP error factories.
 */
package ru.brirolor.auth.config

interface AuthLogger {

    fun error(exception: Exception)
}
