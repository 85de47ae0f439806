package ru.brirolor.extern.common.messenger.presentation

/**
 * How long a message stays on screen, in milliseconds.
 */
enum class MessageDuration(val duration: Long) {
    Temporarily(2000L),
    Persistent(Long.MAX_VALUE)
}
