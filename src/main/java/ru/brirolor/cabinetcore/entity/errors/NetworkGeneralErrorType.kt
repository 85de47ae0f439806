/*
 * Three general network error kinds: internal server error, unauthorized, or unknown.
 */
package ru.brirolor.cabinetcore.entity.errors

enum class NetworkGeneralErrorType {
    ServerInternalError,
    Unauthorized,
    Unknown
}
