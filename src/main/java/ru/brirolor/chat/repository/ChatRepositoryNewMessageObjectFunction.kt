/*
 * Returns a chat event's data cast to a nullable message object: null data passes as null, and
 * data of another type throws.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatMessageObject

object ChatRepositoryNewMessageObjectFunction: Function1<Any, Any?> {
    override fun invoke(it: Any): ApiChatMessageObject? {
        return (it as ApiChatEvent<*>).data as ApiChatMessageObject?
    }
}
