/*
 * Turns an ApiCheckDemandResult into a CheckDemandResult by using the CheckDemandMapper held by
 * the repository; CheckDemandResultFunction wraps it for RxJava.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandResult
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult

// Maps the check-demand API result to a CheckDemandResult
public class CheckDemandResultMapper(private val repository: DocumentFlowRepository) : Function1<ApiCheckDemandResult, CheckDemandResult> {
    public override fun invoke(result: ApiCheckDemandResult): CheckDemandResult {
        // Reads the mapper from the repository on every call rather than storing its own copy.
        return repository.checkDemandMapper.mapCheckDemandResult(result)
    }
}
