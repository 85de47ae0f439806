/*
 * Supplies the chat lifecycle from ChatScope, which must already be set.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.di.ChatScope

object ChatLifecycleProvider : () -> Any {

    override fun invoke(): Any {
        return ChatScope.instance!!.chatLifecycle
    }
}
