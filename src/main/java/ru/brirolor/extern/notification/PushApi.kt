package ru.brirolor.extern.notification

import android.app.Application

import io.reactivex.Single

import ru.brirolor.extern.common.shared.entity.notification.PushToken

/**
 * Asks the push service for the device's token.
 */
class PushApi(
    private val application: Application,
) {

    /**
     * A fresh token: the current one is dropped first, then a new one is requested.
     */
    fun getPushToken(pushGatewayType: PushToken.PushGatewayType): Single<PushToken> =
        Single.create(PushApiTokenSubscriber())
}
