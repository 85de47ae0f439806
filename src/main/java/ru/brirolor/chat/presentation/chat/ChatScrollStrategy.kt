package ru.brirolor.chat.presentation.chat

/**
 * How the message list scrolls to its end (ChatFragment.scrollChatBottom). The handlers name them
 * by occasion: the scroll button (Bottom), the first history (BottomInitial) and a new entry
 * (BottomAnimatedSnap).
 */
enum class ChatScrollStrategy {
    FORCED,
    SMOOTH,
    IF_NOT_SCROLLED,
    IF_NOT_SCROLLED_SMOOTH;

    companion object {
        val Bottom = SMOOTH
        val BottomInitial = IF_NOT_SCROLLED
        val BottomAnimatedSnap = IF_NOT_SCROLLED_SMOOTH
    }
}
