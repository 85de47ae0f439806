/*
 * Enqueues a network-constrained upload job periodically while the app is in the foreground.
 * onStart creates a ticker that fires at once and then every sync interval, and a main-thread
 * coroutine turns each tick into a unique WorkManager request. onStop cancels the ticker, which
 * ends that coroutine. The ticker channel is the only state shared by the two callbacks.
 */
package ru.brirolor.kmetrika.worker

import android.app.Application

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker

import ru.brirolor.kmetrika.MetrikaInterval
import ru.brirolor.kmetrika.MetrikaLogger

internal class MetrikaUploadTimer(
    private val application: Application,
    private val logger: MetrikaLogger,
    private val syncInterval: MetrikaInterval
) : MetrikaLifecycleManager.LifecycleListener {

    /**
     * Set by onStart and cleared by onStop, so it is null while the app is in the background.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * Logs failures from the consuming coroutine; after one, ticks stop being consumed until the
     * next onStart.
     */
    private val errorHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.error("Consume event error", exception)
        }
    }

    private fun uploadLogs() {
        val request = OneTimeWorkRequestBuilder<MetrikaUploadWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED
                )
            )
            .build()
        // Every tick uses the same unique name, so with APPEND_OR_REPLACE the new request chains
        // after pending work, or replaces the chain if earlier work failed or was cancelled.
        WorkManagerImpl.getInstance(application)
            .enqueueUniqueWork(
                "uploadLogs",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                listOf(request)
            )
    }

    override fun onStart() {
        // Ticks every sync interval, starting immediately
        tickerChannel = ticker(
            delayMillis = syncInterval.asMilliseconds,
            initialDelayMillis = 0,
            context = EmptyCoroutineContext,
            mode = TickerMode.FIXED_PERIOD
        )
        // If onStop has already cleared the channel when this body runs, the safe call consumes
        // nothing.
        GlobalScope.launch(Dispatchers.Main + errorHandler) {
            tickerChannel?.consumeEach {
                uploadLogs()
            }
        }
    }

    /**
     * Closing the channel stops the ticker and ends consumeEach; requests already enqueued stay
     * with WorkManager.
     */
    override fun onStop() {
        tickerChannel?.cancel()
        tickerChannel = null
    }
}
