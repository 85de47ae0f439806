package ru.brirolor.extern.notification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.reactivex.SingleEmitter

import ru.brirolor.extern.common.shared.entity.notification.PushToken

internal class PushApiTokenSuccess(
    private val emitter: SingleEmitter<PushToken>
) : OnCompleteListener<String> {

    /**
     * This is the only place the Single gets its value, or the push service's error when the token can't be had.
     */
    override fun onComplete(task: Task<String>) {
        task.exception?.let { return emitter.onError(it) }
        val result = task.result
        val token = PushToken(result, PushToken.PushGatewayType.Firebase)
        emitter.onSuccess(token)
    }

}
