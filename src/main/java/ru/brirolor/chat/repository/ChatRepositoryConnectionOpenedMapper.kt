/*
 * Maps any connection event to ChatConnection.Opened, whatever the event is; the input is ignored.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.entity.ChatConnection

class ChatRepositoryConnectionOpenedMapper: Function1<Any, Any> {
    override fun invoke(connectionEvent: Any): ChatConnection {
        return ChatConnection.Opened
    }
}
