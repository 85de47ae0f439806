package ru.brirolor.chat

/**
 * Receives every error the chat handles.
 */
interface ChatLogger {
    fun error(e: Throwable)
}
