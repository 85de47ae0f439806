/*
 * Wraps a Kotlin function as an RxJava Function and casts each result to a ChatMessageInfo list.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessageInfo

class ChatCoordinatorLambda0(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = function.invoke(value) as List<ChatMessageInfo>
}
