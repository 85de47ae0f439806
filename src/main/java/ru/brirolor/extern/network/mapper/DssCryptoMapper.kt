/*
 * Converts a crypto task response into a CryptoSessionResult by joining the folded state from
 * mapState, the Content link hrefs from mapResultLinks and the result value as session id, keeping
 * no state between calls.
 */
package ru.brirolor.extern.network.mapper

import ru.brirolor.extern.entity.CryptoSessionResult
import ru.brirolor.extern.entity.DssCryptoTaskState
import ru.brirolor.extern.network.model.ApiCryptoTask
import ru.brirolor.extern.network.model.ApiDssCryptoTaskDetailedStatus
import ru.brirolor.extern.network.model.ApiDssCryptoTaskState
import ru.brirolor.extern.network.model.ApiLinkRel

class DssCryptoMapper {
  fun map(task: ApiCryptoTask): CryptoSessionResult {
    return CryptoSessionResult(
      state = mapState(
        task.taskState,
        task.detailedStatus
      ),
      downloadLinks = mapResultLinks(task),
      sessionId = task.result?.value
    )
  }

  /**
   * A null result or null links give an empty list, links with any other rel are dropped, and the
   * remaining hrefs keep their order.
   */
  fun mapResultLinks(task: ApiCryptoTask): List<String> {
    return task
      .result
      ?.links
      ?.asSequence()
      ?.filter { it.rel == ApiLinkRel.Content }
      ?.map { it.href }
      ?.toList() ?: emptyList()
  }

  fun mapState(
    state: ApiDssCryptoTaskState?,
    status: ApiDssCryptoTaskDetailedStatus?
  ): DssCryptoTaskState = when (state) {
    ApiDssCryptoTaskState.Complete -> DssCryptoTaskState.Complete
    // A Failed task is split by detailed status: Canceled and Timeout keep their own states, and
    // any other or null status becomes Failure.
    ApiDssCryptoTaskState.Failed -> {
      when (status) {
        ApiDssCryptoTaskDetailedStatus.Canceled -> DssCryptoTaskState.Canceled
        ApiDssCryptoTaskDetailedStatus.Timeout -> DssCryptoTaskState.Timeout
        else -> DssCryptoTaskState.Failure
      }
    }
    ApiDssCryptoTaskState.Processing -> DssCryptoTaskState.Processing
    // A missing task state counts as Failure, not Processing.
    null -> DssCryptoTaskState.Failure
  }
}
