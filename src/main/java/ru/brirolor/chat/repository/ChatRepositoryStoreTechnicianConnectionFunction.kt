/*
 * Casts a message object and returns the technician connection entity that the storage's
 * storeConnection gives for it; other input types throw.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.network.model.ApiChatMessageObject

class ChatRepositoryStoreTechnicianConnectionFunction(
    private val storage: ChatStorage,
): Function1<Any, Any> {
    override fun invoke(technician: Any): ChatTechnicianConnection {
        return storage.storeConnection(technician as ApiChatMessageObject)
    }
}
