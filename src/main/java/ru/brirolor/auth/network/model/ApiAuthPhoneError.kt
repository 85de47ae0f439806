/*
 * Maps phone-login errors to server keys. Only PhoneNotFound has a key equal to its name, so match
 * on key rather than enum name.
 */
package ru.brirolor.auth.network.model

/**
 * Ошибка для сценария аутентификации через номер телефона.
 */
public enum class ApiAuthPhoneError(public val key: String) {
    PhoneNotFound(key = "PhoneNotFound"),
    PhoneFormatWrong(key = "BadPhone"),
    PhoneCodeWrong(key = "WrongCode"),
    PhoneCodeTooFast(key = "TooFast"),
    PhoneCodeExpired(key = "CodeExpired"),
    PhoneCodeTooManyIncorrectAttempts(key = "TooManyIncorrectAttempts");

    public companion object
}
