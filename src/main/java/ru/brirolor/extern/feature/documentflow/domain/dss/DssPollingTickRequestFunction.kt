package ru.brirolor.extern.feature.documentflow.domain.dss

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import ru.brirolor.extern.common.domain.base.NetworkResult

/**
 * Адаптер запроса, выполняемого на каждом шаге опроса, к [Function] из RxJava.
 */
internal class DssPollingTickRequestFunction(private val tickRequest: DssPollingTickRequest) : Function<Long, SingleSource<NetworkResult<Any>>> {
    /**
     * The tick number is passed through but never used to build the request.
     */
    override fun apply(tick: Long): SingleSource<NetworkResult<Any>> = tickRequest.invoke(tick)
}
