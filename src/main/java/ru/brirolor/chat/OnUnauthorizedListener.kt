package ru.brirolor.chat

/**
 * Called when the server refuses the session (HTTP 401 or the socket's Unauthenticated error).
 */
interface OnUnauthorizedListener {
    fun onUnauthorizedError()
}
