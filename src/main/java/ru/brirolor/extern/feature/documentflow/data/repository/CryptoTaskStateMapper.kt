/*
 * Builds a CryptoSessionResult from a polled crypto task by combining two DssCryptoMapper calls,
 * one for the state and one for the result links.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.models.dssCrypto.ApiCryptoTask
import ru.brirolor.extern.common.shared.entity.dssCrypto.CryptoSessionResult

// Maps the crypto task to its state and result links
public class CryptoTaskStateMapper(private val repository: DocumentFlowRepository) : Function1<ApiCryptoTask, CryptoSessionResult> {
    public override fun invoke(task: ApiCryptoTask): CryptoSessionResult {
        // The state is derived from taskState and detailedStatus together, so both fields are
        // passed in one call.
        val taskState = repository.dssCryptoMapper.mapState(task.taskState, task.detailedStatus)
        // The links are mapped from the whole task, not from a single field.
        return CryptoSessionResult(repository.dssCryptoMapper.mapResultLinks(task), taskState)
    }
}
