package ru.brirolor.auth.common

/** Events of the sign-in flow, sent through AuthEventDispatcher to the host screen. */
sealed class AuthEvent {

    /** A session is confirmed and stored. */
    object AuthorizationSuccess : AuthEvent()
}
