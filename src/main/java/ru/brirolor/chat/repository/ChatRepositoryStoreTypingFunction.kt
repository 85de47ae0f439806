/*
 * Casts a typing payload and returns the typing entity that the storage's storeTyping builds from
 * it; other inputs throw.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.entity.ChatTechnicianTyping
import ru.brirolor.chat.network.model.ApiChatTechnicianTyping

class ChatRepositoryStoreTypingFunction(
    private val storage: ChatStorage,
): Function1<Any, Any> {
    override fun invoke(isTyping: Any): ChatTechnicianTyping {
        return storage.storeTyping(isTyping as ApiChatTechnicianTyping)
    }
}
