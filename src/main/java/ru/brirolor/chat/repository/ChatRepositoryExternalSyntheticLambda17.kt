/*
 * Consumer that pushes each value into a message processor through the replied-message push
 * function.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Consumer

class ChatRepositoryExternalSyntheticLambda17(
    val function: ChatRepositoryPushRepliedMessageFunction,
) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
