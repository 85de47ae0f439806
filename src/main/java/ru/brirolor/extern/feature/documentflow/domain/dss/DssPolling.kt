package ru.brirolor.extern.feature.documentflow.domain.dss

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.brirolor.extern.common.domain.base.NetworkResult

/**
 * Опрос задачи DSS: запрос повторяется каждые [POLLING_INTERVAL_SECONDS] секунд, пока задача не
 * выйдет из Processing или не придёт ошибка, не связанная с соединением. Каждый ответ, включая
 * последний, передаётся дальше.
 */
object DssPolling {

    private const val POLLING_INTERVAL_SECONDS = 2L

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> pollResult(request: () -> Single<NetworkResult<T>>): Observable<NetworkResult<T>> =
        Observable.interval(0L, POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .concatMapSingle(DssPollingTickRequestFunction(DssPollingTickRequest(request as () -> Single<NetworkResult<Any>>)))
            .takeUntil(DssPollingStopPredicate(DssPollingStopCondition))
            .map { result -> result as NetworkResult<T> }
}
