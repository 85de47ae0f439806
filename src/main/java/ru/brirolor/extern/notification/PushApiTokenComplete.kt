/*
 * Called when deleting the old Firebase token completes; requests a new token and passes the
 * result to PushApiTokenSuccess, which settles the emitter.
 */
package ru.brirolor.extern.notification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.SingleEmitter

import ru.brirolor.extern.common.shared.entity.notification.PushToken

internal class PushApiTokenComplete(
    private val emitter: SingleEmitter<PushToken>
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        // Runs even if deletion failed.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(PushApiTokenSuccess(emitter))
    }

}
