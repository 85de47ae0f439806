/*
 * Turns each incoming Long into a DssTask network-result source by calling the provider, so a
 * stream of Long values can trigger repeated requests.
 */
package ru.brirolor.extern.store.dss

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.brirolor.extern.entity.DssTask
import ru.brirolor.extern.store.base.NetworkResult

class DssPollingPollResultAsSingleMapper<T, R>(
    private val singleProvider: () -> SingleSource<out NetworkResult<DssTask, Throwable>>
) : Function<Long, SingleSource<out NetworkResult<DssTask, Throwable>>> {
    /**
     * The Long value is ignored, and the provider is invoked again on every call.
     */
    override fun apply(it: Long): SingleSource<out NetworkResult<DssTask, Throwable>> {
        return singleProvider.invoke()
    }
}
