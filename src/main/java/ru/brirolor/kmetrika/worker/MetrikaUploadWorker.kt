/*
 * Job WorkManager runs for each upload request: it asks the shared uploader to upload events and
 * reports success once that call returns.
 */
package ru.brirolor.kmetrika.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import ru.brirolor.kmetrika.di.MetrikaScope
import ru.brirolor.kmetrika.interactor.MetrikaUploader

internal class MetrikaUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Read when the worker is created, so MetrikaScope.instance must already be set or the !!
     * throws.
     */
    private val uploader: MetrikaUploader =
        MetrikaScope.instance!!.metrikaUploader

    override suspend fun doWork(): Result {
        uploader.uploadEvents()
        return Result.success()
    }
}
