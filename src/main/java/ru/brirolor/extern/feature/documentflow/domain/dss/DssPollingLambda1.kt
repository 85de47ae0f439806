package ru.brirolor.extern.feature.documentflow.domain.dss

import io.reactivex.functions.Predicate

import ru.brirolor.extern.common.domain.base.NetworkResult

internal class DssPollingLambda1(private val tmp0: DssPollingPollResult2) : Predicate<NetworkResult<*>> {
    /**
     * Returns true to stop polling, as decided by DssPollingPollResult2.
     */
    override fun test(p0: NetworkResult<*>): Boolean = tmp0.invoke(p0)
}
