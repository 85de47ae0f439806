/*
 * Pairs message content with how long it stays shown, in milliseconds.
 */
package ru.brirolor.extern.common.messenger.store

data class MessageModel<T>(
    val duration: Long,
    val content: T
)
