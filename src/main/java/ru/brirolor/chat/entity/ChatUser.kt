/*
 * Chat participant value with an id and a name, compared field by field.
 */
package ru.brirolor.chat.entity

data class ChatUser(
    val id: String,
    val name: String,
)
