/*
 * Converts a batch decryption API result into a DssCryptoBatchResult using the DssCryptoMapper
 * held by the repository. Each task-result entry becomes a DocumentDecryptionInfo with the same
 * key, a state mapped from taskState plus detailedStatus, its result links, and the result's value
 * or null when there is no result.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.entity.DocumentDecryptionInfo
import ru.brirolor.extern.entity.DssCryptoBatchResult
import ru.brirolor.extern.network.mapper.DssCryptoMapper
import ru.brirolor.extern.network.model.ApiDssCryptoBatchResult

class BatchDecryptionTaskResultMapper(private val repository: DocumentDecryptionRepository) :
    Function<ApiDssCryptoBatchResult, DssCryptoBatchResult> {
    override fun apply(result: ApiDssCryptoBatchResult): DssCryptoBatchResult {
        val dssCryptoMapper: DssCryptoMapper = repository.dssCryptoMapper
        val results = result.taskResults.map { (key, fileResult) ->
            DocumentDecryptionInfo(
                key,
                dssCryptoMapper.mapState(
                    fileResult.taskState,
                    fileResult.detailedStatus
                ),
                dssCryptoMapper.mapResultLinks(fileResult),
                fileResult.result?.value
            )
        }
        // The batch-wide state is mapped with no detailed status.
        val state = dssCryptoMapper.mapState(
            result.taskState,
            null
        )
        return DssCryptoBatchResult(results, state)
    }
}
