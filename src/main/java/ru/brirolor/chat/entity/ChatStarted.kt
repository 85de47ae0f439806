/*
 * Groups a nullable issue id, users, messages, closed issue ids and an optional technician.
 */
package ru.brirolor.chat.entity

data class ChatStarted(
    val issueId: String?,
    val users: List<ChatUser>,
    val messages: List<ChatMessage>,
    val closedIssues: List<String>,
    val currentTechnician: ChatUser?
)
