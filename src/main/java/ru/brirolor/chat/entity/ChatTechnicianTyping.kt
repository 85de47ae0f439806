package ru.brirolor.chat.entity

/**
 * The technician's typing state; name is that of the last connected technician, empty when none.
 */
data class ChatTechnicianTyping(
    val isTyping: Boolean,
    val name: String
)
