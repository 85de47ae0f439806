/*
 * Maps the reply to an enable request into a boolean result: any Success becomes Success(true)
 * whatever options it carries, and an Error keeps its original error.
 */
package ru.brirolor.extern.interactor

import io.reactivex.functions.Function

import ru.brirolor.extern.common.shared.entity.Options
import ru.brirolor.extern.common.domain.base.NetworkResult

object EnableDecryptedContentsResultMapper : Function<NetworkResult<Options>, NetworkResult<Boolean>> {

    override fun apply(result: NetworkResult<Options>): NetworkResult<Boolean> =
        when (result) {
            is NetworkResult.Success -> NetworkResult.Success(data = true)
            is NetworkResult.Error -> NetworkResult.Error(error = result.error)
        }
}
