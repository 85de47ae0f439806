/*
 * Immutable application state: whether PIN attempts were exceeded and whether logout is in
 * progress.
 */
package ru.brirolor.extern.store.application

data class ApplicationState(
    val isExceedPinAttempts: Boolean,
    val isLoggingOut: Boolean
)
