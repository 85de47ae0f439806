package ru.brirolor.auth.network.model

/** Error of the password restore request; match error strings by key. */
enum class ApiRestoreError(val key: String) {
    RestoreTooFast("RestoreTooFast"),
    BadRestoreEmail("BadRestoreEmail"),
    EmailNotFound("EmailNotFound")
}
