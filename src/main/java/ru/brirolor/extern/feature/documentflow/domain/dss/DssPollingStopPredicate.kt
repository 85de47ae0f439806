package ru.brirolor.extern.feature.documentflow.domain.dss

import io.reactivex.functions.Predicate

import ru.brirolor.extern.common.domain.base.NetworkResult

internal class DssPollingStopPredicate(private val stopCondition: DssPollingStopCondition) : Predicate<NetworkResult<*>> {
    /**
     * Returns true to stop polling, as decided by DssPollingStopCondition.
     */
    override fun test(result: NetworkResult<*>): Boolean = stopCondition.invoke(result)
}
