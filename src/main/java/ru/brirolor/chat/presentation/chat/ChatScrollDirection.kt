package ru.brirolor.chat.presentation.chat

/** Where the list was scrolled: away from its end (Up, the listener's Top) or to it (Down, Bottom). */
enum class ChatScrollDirection {
    Up,
    Down;

    companion object {
        val Top = Up
        val Bottom = Down
    }
}
