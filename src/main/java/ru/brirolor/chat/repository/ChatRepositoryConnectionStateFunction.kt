/*
 * Casts a socket event and returns the chat connection state that the storage's storeConnection
 * gives for it; a value that is not a socket event throws.
 */
package ru.brirolor.chat.repository

import com.tinder.scarlet.WebSocket

import ru.brirolor.chat.entity.ChatConnection

class ChatRepositoryConnectionStateFunction(
    private val storage: ChatStorage,
): Function1<Any, Any> {
    override fun invoke(connectionEvent: Any): ChatConnection {
        return storage.storeConnection(connectionEvent as WebSocket.Event)
    }
}
