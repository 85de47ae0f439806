/*
 * Immutable value holding a message id, its user and its text.
 */
package ru.brirolor.chat.entity

data class ChatMessageReply(
    val messageId: String,
    val messageUser: String,
    val messageText: String
)
