/*
 * Adapter for Rx map that casts its input to a ChatMessage list before ChatTransformer converts
 * it.
 */
package ru.brirolor.chat.interactor

import ru.brirolor.chat.entity.ChatMessage

internal class HistoryMessagesInfoMapper(
    private val transformer: ChatTransformer,
) : (Any?) -> Any? {

    override operator fun invoke(messages: Any?): Any? {
        return transformer.transform(messages as List<ChatMessage>)
    }
}
