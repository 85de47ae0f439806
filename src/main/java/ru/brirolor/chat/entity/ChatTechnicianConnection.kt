/*
 * Pairs two connection flags with a technician name; equality compares all three.
 */
package ru.brirolor.chat.entity

data class ChatTechnicianConnection(
    val isConnected: Boolean,
    val isConnecting: Boolean,
    val technicianName: String
)
