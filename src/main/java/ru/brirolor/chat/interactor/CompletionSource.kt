/*
 * Adapts a Completable supplier into a function of Unit and ignores the argument.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Completable

class CompletionSource(val completionHandler: () -> Completable) : (Unit) -> Completable {
    override fun invoke(param: Unit): Completable = completionHandler()
}
