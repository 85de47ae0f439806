/*
 * Four groups into which chat message types from the network API are sorted.
 */
package ru.brirolor.chat.network.model

enum class ApiChatMessageTypeGroup {
    Other,
    Message,
    IssueClose,
    TechnicianConnection
}
