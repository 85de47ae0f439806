package ru.brirolor.push.interactor

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import ru.brirolor.push.PushCredentials
import ru.brirolor.push.repository.PushMessageRepository
import ru.brirolor.push.repository.PushRepository
import ru.brirolor.push.repository.PushTokenRepository

class PushInteractor(
    val pushRepository: PushRepository,
    @Suppress("UNUSED_PARAMETER") pushCredentials: PushCredentials,
    @Suppress("UNUSED_PARAMETER") pushTokenRepository: PushTokenRepository,
    val pushMessageRepository: PushMessageRepository
) {
    /**
     * The local record is cleared only after success or a 400/404 answer. Other errors reach the
     * subscriber and the record stays.
     */
    fun approveDeliveryInternal(messageId: String): Completable =
            pushRepository
                .approveDelivery(messageId)
                // 404 and 400 answers count as completed
                .onErrorComplete { t -> t is HttpException && (t.code() == 404 || t.code() == 400) }
                .doOnComplete { pushMessageRepository.approveDeliveryInternal(messageId) }

    /**
     * Confirms the message's delivery; a failure keeps its id among the undelivered ones and reaches the
     * subscriber. After a success the ids kept from earlier failures are sent again.
     */
    fun approveDelivery(messageId: String): Completable =
            approveDeliveryInternal(messageId)
                .doOnError(ApproveDeliveryConsumer(this, messageId))
                .andThen(approveUndelivered().onErrorComplete())

    /**
     * Sends each kept id once more; those that fail again stay kept.
     */
    fun approveUndelivered(): Completable =
            Single.fromCallable(UndeliveredMessagesCallable(this))
                .flatMapObservable(UndeliveredMessagesToObservable)
                .flatMapCompletable(UndeliveredMessagesApprover(this), true)

}
