/*
 * Maps each login-password error to its server key. WrongCredentials is the only entry whose key
 * differs from its name.
 */
package ru.brirolor.auth.network.model

/**
 * Ошибка при аутентификации по логину-паролю.
 */
public enum class ApiAuthError(public val key: String) {
    BadPassword("BadPassword"),
    UserNotFound("UserNotFound"),
    PasswordNotSet("PasswordNotSet"),
    WrongCredentials("IncorrectUserOrPass"),
    EmailNotFound("EmailNotFound"),
    TooManyIncorrectAttempts("TooManyIncorrectAttempts");

    public companion object
}
