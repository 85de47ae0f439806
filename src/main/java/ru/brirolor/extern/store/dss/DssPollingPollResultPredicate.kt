/*
 * Tests a polled DssTask result. It returns false while the task is still Processing or the
 * failure is a connection error, and true for every other result.
 */
package ru.brirolor.extern.store.dss

import io.reactivex.functions.Predicate
import ru.brirolor.extern.entity.DssCryptoTaskState
import ru.brirolor.extern.entity.DssTask
import ru.brirolor.extern.extensions.isConnectionError
import ru.brirolor.extern.store.base.NetworkResult

object DssPollingPollResultPredicate : Predicate<NetworkResult<DssTask, Throwable>> {
    override fun test(task: NetworkResult<DssTask, Throwable>): Boolean {
        // For example, a Success whose state is not Processing passes, and so does a
        // non-connection error.
        return when (task) {
            is NetworkResult.Error -> !isConnectionError(task.error)
            is NetworkResult.Success -> task.data.taskState != DssCryptoTaskState.Processing
        }
    }
}
