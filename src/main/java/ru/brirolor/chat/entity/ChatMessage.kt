/*
 * Immutable message record whose equality and copy cover every field; the file, edit and reply
 * parts may be null, while the rest, including both Long times, are required.
 */
package ru.brirolor.chat.entity

import java.util.Date

data class ChatMessage(val id: String,
                       val date: Date,
                       val user: String,
                       val text: String,
                       val userId: String,
                       val issueId: String,
                       val isPersonal: Boolean,
                       val isDelivered: Boolean,
                       val messageFile: ChatMessageFile?,
                       val messageEdit: ChatMessageEdit?,
                       val messageReply: ChatMessageReply?,
                       val creationTime: Long,
                       val deliverAttemptTime: Long)
