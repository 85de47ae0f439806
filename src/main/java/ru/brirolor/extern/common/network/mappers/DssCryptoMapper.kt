/*
 * Turns API crypto task data into app values: the content links of a task's result, and one app
 * state built from the task state and, for failed tasks, the detailed status.
 */
package ru.brirolor.extern.common.network.mappers

import ru.brirolor.extern.common.network.models.dssCrypto.ApiCryptoTask
import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoTaskDetailedStatus
import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoTaskState
import ru.brirolor.extern.common.network.models.link.ApiLinkRel
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssCryptoTaskState

class DssCryptoMapper {

    /**
     * A task with no result or no links gives an empty list, and content links without an address
     * are dropped.
     */
    fun mapResultLinks(task: ApiCryptoTask): List<String> =
        task.result?.links
            ?.asSequence()
            ?.filter { it.rel == ApiLinkRel.Content }
            ?.mapNotNull { it.href }
            ?.toList()
            .orEmpty()

    fun mapState(
        state: ApiDssCryptoTaskState?,
        status: ApiDssCryptoTaskDetailedStatus?
    ): DssCryptoTaskState =
        when (state) {
            // A missing state is treated as a failure.
            null -> DssCryptoTaskState.Failure
            ApiDssCryptoTaskState.Processing -> DssCryptoTaskState.Processing
            ApiDssCryptoTaskState.Complete -> DssCryptoTaskState.Complete
            // Only Fail looks at the detailed status: Canceled and Timeout keep their own states,
            // and anything else, null included, becomes Failure.
            ApiDssCryptoTaskState.Fail -> when (status) {
                null -> DssCryptoTaskState.Failure
                ApiDssCryptoTaskDetailedStatus.Crashed -> DssCryptoTaskState.Failure
                ApiDssCryptoTaskDetailedStatus.Canceled -> DssCryptoTaskState.Canceled
                ApiDssCryptoTaskDetailedStatus.Timeout -> DssCryptoTaskState.Timeout
                ApiDssCryptoTaskDetailedStatus.ExceededAttemptsCount -> DssCryptoTaskState.Failure
            }
        }
}
