/*
 * Seven change actions; email and phone each have init and commit steps.
 */
package ru.brirolor.cabinetcore

enum class CabinetAnalyticsChangeAction {
    USER_INFO,
    PASSWORD,
    EMAIL_INIT,
    EMAIL_COMMIT,
    PHONE_INIT,
    PHONE_COMMIT,
    TWO_FACTOR_AUTH
}
