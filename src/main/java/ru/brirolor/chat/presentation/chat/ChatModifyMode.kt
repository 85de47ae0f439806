package ru.brirolor.chat.presentation.chat

/** What the send button does with the typed text; the start handlers name Edit Edition and Reply Replying. */
enum class ChatModifyMode {
    None,
    Edit,
    Reply;

    companion object {
        val Edition = Edit
        val Replying = Reply
    }
}
