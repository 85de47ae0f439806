package ru.brirolor.chat

/**
 * The chat screen a ChatLifecycle call comes from: the message list or the attachment screen.
 */
enum class ChatLayout {
    Messages,
    Attachment
}
