/*
 * Chat failure codes; ReleaseTree marks every code except Unauthenticated as sensitive.
 */
package ru.brirolor.chat

enum class ChatServiceExceptionCode {
    Unknown,
    BadRequest,
    GatewayError,
    InvalidState,
    Unauthenticated,
    Throttled,
    TooManyConnections
}
