package ru.brirolor.extern.common.shared.interactor

import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.notification.PushToken
import ru.brirolor.extern.common.shared.entity.notification.RemoteMessageData
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE

/**
 * Push-notification contract: storing, syncing and unregistering the device token, handling
 * incoming messages, and the SMS-subscription notice flag.
 */
interface PushInteractor {

    /**
     * Save a new token on the device.
     *
     * @param token The new token.
     */
    fun setNewToken(token: PushToken)

    /**
     * Make synchronizing token.
     *
     * @return result of execution: success or unsuccessful
     */
    fun synchronizeToken(): Observable<ILCE<RegistryPushToken>>

    /**
     * Unregister push Token.
     *
     * @return result of execution: success or unsuccessful
     */
    fun unregisterToken(): Single<NetworkResult<Unit>>

    /**
     * Takes the payload of each incoming push message and returns nothing, so any result is
     * handled inside.
     */
    fun handleOnMessageReceived(message: RemoteMessageData)

    /**
     * Возвращет нужно ли показать сообщение о смс-подписке
     */
    fun isNeedShowSmsSubscriptionNotification(): Boolean

    /**
     * Задает нужно ли показать сообщение о смс-подписке
     */
    fun setIsNeedShowSmsSubscriptionNotification()
}
