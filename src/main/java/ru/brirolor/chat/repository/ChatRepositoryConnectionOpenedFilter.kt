/*
 * True only for a socket's connection-opened event; a non-event value throws on the cast.
 */
package ru.brirolor.chat.repository

import com.tinder.scarlet.WebSocket

class ChatRepositoryConnectionOpenedFilter: Function1<Any, Any> {
    override fun invoke(connectionEvent: Any): Boolean {
        return (connectionEvent as WebSocket.Event) is WebSocket.Event.OnConnectionOpened<*>
    }
}
