/*
 * Phone-factor errors from the OpenID provider, with snake_case keys. These keys differ from
 * ApiAuthPhoneError's keys, so the two enums don't share values.
 */
package ru.brirolor.auth.network.model

/** Ошибка от аутентификации по телефону. */
public enum class ApiOpenIdPhoneError(public val key: String) {
    PhoneNotUniq(key = "found_several_users_by_phone_number"),
    TooFast(key = "too_many_queries_in_the_last_time"),
    BadPhone(key = "bad_phone"),
    PhoneNotFound(key = "phone_not_found"),
    CodeExpired(key = "code_expired"),
    WrongCode(key = "wrong_code"),
    TooManyIncorrectAttempts(key = "too_many_incorrect_attempts");

    public companion object
}
