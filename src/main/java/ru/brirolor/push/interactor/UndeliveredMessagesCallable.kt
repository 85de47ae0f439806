/*
 * Each call reads the current set of undelivered ids, which is empty if storage holds none.
 */
package ru.brirolor.push.interactor

import java.util.concurrent.Callable

class UndeliveredMessagesCallable(private val interactor: PushInteractor) :
    Callable<Set<String>> {
    override fun call(): Set<String> = interactor.pushMessageRepository.undeliveredMessages
}
