/*
 * Turns a push id into a status stream: the first tick fires at once, then one each second, and
 * every tick starts one fetch through PushStatusFetcher. The stream does not complete by itself;
 * the caller's takeUntil stops it.
 */
package ru.brirolor.auth.interactor

import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus
import java.util.concurrent.TimeUnit

class PushStatusPollingMapper(
    private val interactor: AuthInteractor,
) : Function<PushId, Observable<PushStatus>> {
    override fun apply(id: PushId) = Observable.interval(0L, 1L, TimeUnit.SECONDS)
        .flatMapSingle(PushStatusFetcher(interactor, id))
}
