/*
 * Adapts DecryptDocumentsAccountStep to an RxJava Function for flatMap, turning the session's
 * account ID into the Single that creates the task and pairs its result with that ID.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState

internal class ToSingleSourceFunction(
        private val accountStep: DecryptDocumentsAccountStep
) : Function<String, SingleSource<out Pair<NetworkResult<BatchDecryptTaskState>, String>>> {

    override fun apply(accountId: String) = accountStep.invoke(accountId)

}
