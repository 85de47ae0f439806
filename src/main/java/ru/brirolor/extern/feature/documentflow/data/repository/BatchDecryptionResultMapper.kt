/*
 * Converts an API batch crypto result into DssCryptoBatchResult using the repository's
 * DssCryptoMapper. Each taskResults entry becomes a DocumentDecryptionInfo, and the state of the
 * whole batch is mapped separately from the batch's own taskState and detailedStatus.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoBatchResult
import ru.brirolor.extern.common.shared.entity.dssCrypto.DocumentDecryptionInfo
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssCryptoBatchResult

class BatchDecryptionResultMapper(private val repository: DocumentDecryptionRepository) : (ApiDssCryptoBatchResult) -> DssCryptoBatchResult {

    override fun invoke(result: ApiDssCryptoBatchResult): DssCryptoBatchResult {
        val mapper = repository.dssCryptoMapper
        // The entry key becomes the first field of each info, and the list follows the map's
        // iteration order. When an entry has no result, its value is null.
        val tasks= result.taskResults.map {
            DocumentDecryptionInfo(
                it.key,
                mapper.mapState(it.value.taskState, it.value.detailedStatus),
                mapper.mapResultLinks(it.value),
                it.value.result?.value
            )
        }
        val state = mapper.mapState(result.taskState, result.detailedStatus)
        return DssCryptoBatchResult(tasks, state)
    }
}
