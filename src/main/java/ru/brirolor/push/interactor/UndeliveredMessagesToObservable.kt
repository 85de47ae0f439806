/*
 * Emits every id of the stored set in the set's iteration order, and completes at once for an
 * empty set.
 */
package ru.brirolor.push.interactor

import io.reactivex.Observable
import io.reactivex.functions.Function

object UndeliveredMessagesToObservable : Function<Set<String>, Observable<String>> {
    override fun apply(undelivered: Set<String>): Observable<String> =
            Observable.fromIterable(
                    undelivered)
}
