/*
 * Receives Firebase Cloud Messaging callbacks and passes them to PushInteractor. Incoming messages
 * are wrapped in RemoteMessageData, and new registration tokens become a Firebase PushToken.
 */
package ru.brirolor.extern.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ru.brirolor.extern.common.shared.entity.notification.PushToken
import ru.brirolor.extern.common.shared.entity.notification.RemoteMessageData
import ru.brirolor.extern.common.shared.interactor.PushInteractor

import toothpick.ktp.KTP
import toothpick.ktp.delegate.LazyDelegateProvider

class FcmService : FirebaseMessagingService() {

    private val pushInteractor: PushInteractor by LazyDelegateProvider(PushInteractor::class.java)

    init {
        // Runs at construction, before any callback, so pushInteractor can be resolved when a
        // message or token arrives.
        KTP.openRootScope().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A message with no notification part passes empty strings for body and sentTime.
        val body = message.notification?.body ?: ""
        val sentTime = message.notification?.title ?: ""
        val remoteMessageData = RemoteMessageData(body, data, sentTime)
        pushInteractor.handleOnMessageReceived(remoteMessageData)
    }

    override fun onNewToken(token: String) {
        val tokenData = PushToken(token, PushToken.PushGatewayType.Firebase)
        pushInteractor.setNewToken(tokenData)
    }

}
