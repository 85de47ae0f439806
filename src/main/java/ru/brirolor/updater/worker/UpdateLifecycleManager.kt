/*
 * Runs a one-off update check whenever the process comes to the foreground. Construction registers
 * this object with the process lifecycle. Each start clears the last seen state, observes the
 * unique work named UpdateWorker.NAME and enqueues that work with KEEP. Each stop removes the
 * observer and cancels the work. When the observed work reaches SUCCEEDED, the supported and
 * recommended versions in its output are compared with the app version. The resulting UpdateResult
 * goes to the update handler.
 */
package ru.brirolor.updater.worker

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ru.brirolor.updater.UpdateHandler
import ru.brirolor.updater.UpdateResult

/**
 * Checks the remote config for updates while the app is in the foreground.
 */
internal class UpdateLifecycleManager(
    private val application: Application,
    private val updateHandler: UpdateHandler,
) : DefaultLifecycleObserver {

    /**
     * Holds the last work state acted on, so repeated emissions with the same state are skipped.
     * It is cleared on each start so that session's first emission is handled.
     */
    private var previousWorkState: WorkInfo.State? = null

    /**
     * Work info source observed during the current foreground session.
     */
    private var workInfosLiveData: LiveData<List<WorkInfo>>? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        previousWorkState = null

        WorkManager.getInstance(application).getWorkInfosForUniqueWorkLiveData(UpdateWorker.NAME)
            .also { workInfosLiveData = it }
            .observe(ProcessLifecycleOwner.get()) { workInfos ->
                val workInfo = workInfos.firstOrNull()

                // The list is empty, and workInfo null, when no work with this name exists yet.
                if (workInfo == null || workInfo.state == previousWorkState) {
                    return@observe
                }
                previousWorkState = workInfo.state

                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    val outputData = workInfo.outputData

                    // A missing key reads as 0, which never exceeds a positive app version, so it
                    // yields None.
                    val recommendedVersion = outputData.getLong(UpdateWorker.RECOMMENDED_VERSION, 0)
                    val supportedVersion = outputData.getLong(UpdateWorker.SUPPORTED_VERSION, 0)
                    val appVersion = updateHandler.updateInteractor.appVersion
                    // Required wins over Recommended. Example: with supported 12 and recommended
                    // 15, app 10 gives Required, app 13 gives Recommended and app 15 gives None.
                    val result = when {
                        supportedVersion > appVersion ->
                            UpdateResult.Required
                        recommendedVersion > appVersion ->
                            UpdateResult.Recommended
                        else -> UpdateResult.None
                    }
                    updateHandler.handleUpdateRemoteConfigInContext(result)
                }
            }

        // The observer is attached before enqueueing, so it sees every state the new work goes
        // through. KEEP leaves a pending or running check in place instead of adding a second one.
        OneTimeWorkRequestBuilder<UpdateWorker>()
            .build()
            .also {  WorkManager.getInstance(application).enqueueUniqueWork(UpdateWorker.NAME, ExistingWorkPolicy.KEEP, it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        workInfosLiveData?.removeObservers(ProcessLifecycleOwner.get())
        workInfosLiveData = null
        // Cancelling here stops the check from running while the app is in the background.
        WorkManager.getInstance(application).cancelUniqueWork(UpdateWorker.NAME)
    }
}
