package ru.brirolor.extern.notification

import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import ru.brirolor.extern.common.shared.entity.notification.PushToken

/**
 * The emitter passes through each step, and only the last step completes it.
 */
internal class PushApiTokenSubscriber : SingleOnSubscribe<PushToken> {

    // drops the current token first, a new one is requested once that completes
    override fun subscribe(emitter: SingleEmitter<PushToken>) {
        FirebaseMessaging.getInstance()
            .deleteToken()
            .addOnCompleteListener(PushApiTokenComplete(emitter))
    }

}
