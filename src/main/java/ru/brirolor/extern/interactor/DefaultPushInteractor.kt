/*
 * Handles incoming push messages and keeps the device's push token registered with a backend
 * through the repository. Each message goes through the factory into a notification, which is
 * shown unless its source is locked in the monitor, and its delivery is then confirmed. Token sync
 * reads the stored actual token, asks the push service when it is blank, and registers it only
 * when it is non-blank and differs from the last synchronized token. Unregistering removes the
 * synchronized token remotely, refreshes it, then clears the local copy. A preference flag records
 * whether the SMS subscription notification should still be shown.
 */
package ru.brirolor.extern.interactor

import io.reactivex.Observable
import io.reactivex.Single

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.notification.PushToken
import ru.brirolor.extern.common.shared.entity.notification.RemoteMessageData
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.notification.ExternNotificationManager
import ru.brirolor.extern.feature.notification.NotificationFactory
import ru.brirolor.extern.feature.notification.NotificationMessage
import ru.brirolor.extern.feature.notification.NotificationMonitor
import ru.brirolor.extern.repository.PushRepository

import timber.log.Timber

internal class DefaultPushInteractor(
    val pushRepository: PushRepository,
    val notificationMonitor: NotificationMonitor,
    val notificationManager: ExternNotificationManager,
    val notificationFactory: NotificationFactory
) : PushInteractor {

    /**
     * A blank token, or one equal to the synchronized token, yields a single Complete(false)
     * without a network call. Otherwise it emits Loading, then Complete or Error, and errors
     * become an Error item instead of ending the stream with an error.
     */
    private fun registerToken(pushToken: PushToken): Observable<ILCE<RegistryPushToken>> {
        // The synchronized token is read once, when this method is called, not when the result is
        // subscribed to.
        return pushRepository.getSynchronizedToken().let { registeredToken ->
            when {
                pushToken.token.isBlank() -> Observable.just<ILCE<RegistryPushToken>>(
                    ILCE.Complete(RegistryPushToken(false))
                )
                pushToken.token == registeredToken.token -> Observable.just<ILCE<RegistryPushToken>>(
                    ILCE.Complete(RegistryPushToken(false))
                )
                else -> {
                    pushRepository
                        .registerToken(pushToken)
                        .toObservable()
                        .map { ILCE.Complete(it) as ILCE<RegistryPushToken> }
                        .startWith(Observable.just<ILCE<RegistryPushToken>>(ILCE.Loading()))
                        .onErrorReturn { ILCE.Error(it) }
                        .doOnNext { request ->
                            when (request) {
                                is ILCE.Complete -> {
                                    // The token is saved only after success, so a later sync with
                                    // the same token is skipped. After a failure the old value
                                    // stays, so the next sync tries again.
                                    pushRepository.saveSynchronizedToken(pushToken)
                                }
                                is ILCE.Error -> {
                                    Timber.e(request.error, "Push token registration failed")
                                }
                                else -> Unit
                            }
                        }
                }
            }
        }
    }

    override fun setNewToken(token: PushToken) {
        // This only stores the token. Registration happens on the next synchronizeToken call.
        pushRepository.setActualToken(token)
    }

    override fun handleOnMessageReceived(data: RemoteMessageData) {
        val notification = notificationFactory.createNotification(data)

        // When no notification can be built, the message is logged and its delivery is not
        // confirmed.
        if (notification == null) {
            Timber.e("Firebase message received, but couldn't create notification: ${data.dataMap}")
            return
        }

        with(notification) {
            Timber.d("Firebase message received: ${data.dataMap}")

            // Если источник залочен, уведомление не показываем
            if (notificationMonitor.lockMap[source] != true) {
                notificationManager.notify(this)
            }

            // Delivery is confirmed even when a locked source suppressed the notification.
            approveReceivedMessage(this)
        }
    }

    private fun approveReceivedMessage(notification: NotificationMessage) {
        // The subscription is started here and its disposable is not kept, so the call cannot be
        // cancelled.
        pushRepository.approveDelivery(notification.messageId)
            .subscribe(
                { Timber.d("Approve message delivery: %s", notification.messageId) },
                { error -> Timber.e(error, "Approve message delivery error") }
            )
    }

    private fun getActualToken(token: PushToken): Single<PushToken> =
        if (token.token.isBlank()) {
            pushRepository.getPushTokenFromPushService()
        } else {
            Single.just(token)
        }

    override fun synchronizeToken(): Observable<ILCE<RegistryPushToken>> {
        return Single.fromCallable { pushRepository.getStoredActualToken() }
            .flatMap { getActualToken(it) }
            .onErrorResumeNext { error ->
                Timber.e(error)

                // Any lookup failure falls back to a blank token, which registerToken turns into
                // Complete(false).
                Single.just(PushToken("", PushToken.PushGatewayType.Firebase))
            }
            .flatMapObservable { actualToken -> registerToken(actualToken) }
    }

    override fun unregisterToken(): Single<NetworkResult<Unit>> {
        val pushToken = pushRepository.getSynchronizedToken()

        // With no synchronized token there is nothing to remove, so success is returned without a
        // network call.
        if (pushToken.token.isBlank()) return Single.just(NetworkResult.Success(Unit))

        return pushRepository
            .unregisterToken(pushToken)
            .andThen(pushRepository.refreshPushToken(pushToken))
            .toNetworkResult()
            .subscribeOnIo()
            .doOnSuccess { pushRepository.clearSynchronizedToken() }
    }

    override fun isNeedShowSmsSubscriptionNotification(): Boolean {
        // The default is true, so the notification is offered until the setter below stores false.
        return pushRepository.preferences.getBoolean("has_sms_subscription", true)
    }

    override fun setIsNeedShowSmsSubscriptionNotification() {
        pushRepository.preferences.putBoolean("has_sms_subscription", false)
    }
}
