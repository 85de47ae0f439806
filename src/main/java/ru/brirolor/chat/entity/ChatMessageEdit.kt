/*
 * Holds two message ids plus the message text for an edit.
 */
package ru.brirolor.chat.entity

data class ChatMessageEdit(val newMessageId: String,
                           val editedMessageId: String,
                           val messageText: String)
