package ru.brirolor.auth.network.model

/** Error of the OpenID password grant; match error strings by key. */
enum class ApiOpenIdPassError(val key: String) {
    TOO_MANY_ATTEMPTS("too_many_incorrect_attempts"),
    USER_NOT_FOUND("user_not_found"),
    WRONG_ORGANIZATION("wrong_organization"),
    WRONG_CREDENTIALS("invalid_credentials")
}
