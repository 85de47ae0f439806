/*
 * Application state: whether PIN attempts ran out, and whether logout is in progress.
 */
package ru.brirolor.extern.feature.application

data class ApplicationState(
    val isExceedPinAttempts: Boolean,
    val isLoggingOut: Boolean
)
