/*
 * Has the same fields as ChatMessage, minus userId and both Long times, plus a nullable user and
 * an isError flag.
 */
package ru.brirolor.chat.entity

import java.util.Date

data class ChatMessageInfo(
    val id: String,
    val date: Date,
    val user: String?,
    val text: String,
    val issueId: String,
    val isError: Boolean,
    val isPersonal: Boolean,
    val isDelivered: Boolean,
    val messageFile: ChatMessageFile?,
    val messageEdit: ChatMessageEdit?,
    val messageReply: ChatMessageReply?
)
