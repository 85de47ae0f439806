/*
 * Error fallback for unregisterToken: for any failure it first refreshes the push token for the
 * same gateway, then completes when the original error is HTTP 401 and re-emits that error
 * otherwise.
 */
package ru.brirolor.extern.repository

import io.reactivex.Completable
import io.reactivex.CompletableSource

import ru.brirolor.extern.common.shared.entity.notification.PushToken
import ru.brirolor.network.extensions.isHttpExceptionCode

internal class UnregisterTokenErrorHandler(
    private val repository: PushRepository,
    private val pushToken: PushToken
) : (Throwable) -> Completable {
    /**
     * If the refresh itself fails, andThen never runs the check, and the refresh error replaces
     * the original one.
     */
    override fun invoke(error: Throwable): Completable =
        repository.refreshPushToken(pushToken)
            .andThen(CompletableSource { emitter ->
                // An unauthorized response is treated as done
                if (error.isHttpExceptionCode(401)) {
                    emitter.onComplete()
                } else {
                    emitter.onError(error)
                }
            })
}
