/*
 * Casts a single stored ChatMessage and delegates its conversion to the shared ChatTransformer.
 */
package ru.brirolor.chat.interactor

import ru.brirolor.chat.entity.ChatMessage

internal class StoredMessageInfoMapper(
    private val transformer: ChatTransformer,
) : (Any?) -> Any? {

    override operator fun invoke(chatMessage: Any?): Any? {
        return transformer.transform(chatMessage as ChatMessage)
    }
}
