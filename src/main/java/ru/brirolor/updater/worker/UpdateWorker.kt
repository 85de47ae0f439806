/*
 * Background worker that fetches the update remote config through the shared update interactor. It
 * returns the recommended and supported versions as success output under the companion keys, which
 * UpdateLifecycleManager reads back.
 */
package ru.brirolor.updater.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import ru.brirolor.updater.di.UpdateScope

internal class UpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * This is read when the worker is constructed, so UpdateScope.instance must be set before
     * WorkManager creates this worker.
     */
    private val scope: UpdateScope = UpdateScope.instance!!

    override suspend fun doWork(): Result =
        with(scope.updateInteractor.fetchUpdateRemoteConfig()) {
            workDataOf(
                Pair(RECOMMENDED_VERSION, recommendedVersion),
                Pair(SUPPORTED_VERSION, supportedVersion)
            ).let(Result::success)
        }

    companion object {
        const val NAME = "remoteConfig"

        const val RECOMMENDED_VERSION = "recommendedVersion"
        const val SUPPORTED_VERSION = "supportedVersion"
    }
}
