/*
 * Turns a message list into an Observable that emits every element in list order and then
 * completes.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Observable
import ru.brirolor.chat.entity.ChatMessage

object MessagesFlattener : (List<ChatMessage>) -> Observable<ChatMessage> {
    override fun invoke(list: List<ChatMessage>): Observable<ChatMessage> = Observable.fromIterable(list)
}
