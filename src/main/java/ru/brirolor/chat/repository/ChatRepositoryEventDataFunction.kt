/*
 * Takes the data out of a chat event; the data may be null.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.network.model.ApiChatEvent

object ChatRepositoryEventDataFunction: Function1<Any, Any?> {
    override fun invoke(it: Any): Any?  {
        return (it as ApiChatEvent<*>).data
    }
}
