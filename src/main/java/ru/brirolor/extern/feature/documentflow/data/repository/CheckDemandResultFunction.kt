/*
 * Lets DocumentFlowRepository.checkDemand pass its Kotlin mapper to Single.map, which takes an
 * RxJava Function rather than a Kotlin function type.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandResult
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult

// Adapts the check-demand result mapping to an RxJava Function
public class CheckDemandResultFunction(
    val function: CheckDemandResultMapper,
) : Function<ApiCheckDemandResult, CheckDemandResult> {
    public override fun apply(result: ApiCheckDemandResult): CheckDemandResult {
        // Forwards unchanged; if the mapper throws, RxJava map turns the exception into an error
        // in the stream.
        return function.invoke(result)
    }
}
