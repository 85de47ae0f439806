/*
 * Passes only new-message events whose message type is in the set given at construction.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatMessageType

class ChatRepositoryNewMessageTypeFilter(
    private val types: Set<ApiChatMessageType>,
): Function1<Any, Any> {
    override fun invoke(it: Any): Boolean {
        it as ApiChatEvent<*>
        // The type check comes first, and && short-circuits, so the data of other events is never
        // cast to a message object.
        return it.type == ApiChatEventType.NewMessage && types.contains((it.data as ApiChatMessageObject).message.messageType)
    }
}
