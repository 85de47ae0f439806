/*
 * Casts one streamed item to ChatMessage and returns whatever ChatTransformer produces for it.
 */
package ru.brirolor.chat.interactor

import ru.brirolor.chat.entity.ChatMessage

internal class ObservedMessageInfoMapper(
    private val transformer: ChatTransformer,
) : (Any?) -> Any? {

    override operator fun invoke(chatMessage: Any?): Any? {
        return transformer.transform(chatMessage as ChatMessage)
    }
}
