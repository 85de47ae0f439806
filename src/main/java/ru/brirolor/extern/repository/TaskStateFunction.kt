/*
 * Adapts dssCryptoMapper.map into an Rx Function that maps a crypto task response to an untyped
 * Any? result.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiCryptoTask

class TaskStateFunction(
    private val repository: DocumentFlowRepository
) : Function<ApiCryptoTask, Any?> {
    override fun apply(task: ApiCryptoTask) = repository.dssCryptoMapper.map(task)
}
