/*
 * Predicate that passes a chat event only when its type equals the type given at construction.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType

class ChatRepositoryEventTypeFilter(
    private val type: ApiChatEventType,
): Function1<Any, Any> {
    override fun invoke(it: Any): Boolean {
        it as ApiChatEvent<*>
        return it.type == type
    }
}
