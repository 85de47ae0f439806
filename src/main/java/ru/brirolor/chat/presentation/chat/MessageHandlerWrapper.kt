/*
 * Wraps a message handler and forwards each invoke to it unchanged through delegation.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

internal class MessageHandlerWrapper(
    private val handler: Function1<ChatMessageInfo, Unit>
) : Function1<ChatMessageInfo, Unit> by handler
