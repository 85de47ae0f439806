/*
 * Wraps a request factory so that every polling tick runs a fresh request instead of reusing one.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss

import io.reactivex.Single
import io.reactivex.SingleSource

import ru.brirolor.extern.common.domain.base.NetworkResult

/**
 * На каждом шаге опроса заново выполняет переданный запрос.
 */
internal class DssPollingTickRequest(
    private val single: () -> Single<NetworkResult<Any>>
) : (Long) -> SingleSource<NetworkResult<Any>> {
    /**
     * The tick value is ignored, and the factory is called again on each tick to build a new
     * Single.
     */
    override fun invoke(tick: Long): SingleSource<NetworkResult<Any>> = single()
}
