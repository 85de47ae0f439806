package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.brirolor.chat.repository.ChatRepository

/**
 * Background resending of the user's undelivered messages: one SynchronizationTrigger pass per tick.
 */
class ChatSyncInteractor(
    val chatRepository: ChatRepository,
    val chatDateProvider: ChatDateProvider,
) {

    fun observeSynchronization(): Completable =
        Flowable.interval(SYNC_PERIOD_SECONDS, SYNC_PERIOD_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
            .onBackpressureDrop()
            .concatMapCompletable { SynchronizationTrigger(this).invoke(it) }

    companion object {
        const val SYNC_PERIOD_SECONDS = 5L

        /** A message is resent only once it is this old. */
        @JvmField
        val MESSAGE_SYNC_THRESHOLD_NANO_MIN = TimeUnit.SECONDS.toNanos(5)

        /** After this long since its last delivery attempt a message is no longer resent. */
        @JvmField
        val MESSAGE_SYNC_THRESHOLD_NANO_MAX = ChatTransformer.DELIVER_ERROR_THRESHOLD
    }
}
