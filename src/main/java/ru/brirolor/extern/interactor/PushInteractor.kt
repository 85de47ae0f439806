/*
 * Keeps push-token registration on the server in step with two preference keys: the actual token
 * and the token last registered with success. synchronizeToken sends the actual token only when it
 * is set and differs from the synchronized one, and records it only after success. unregisterToken
 * removes the synchronized token on the server, then from preferences.
 */
package ru.brirolor.extern.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.extensions.asILCERequest
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.entity.notification.PushToken
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.extensions.getString
import ru.brirolor.extern.repository.PushRepository

import timber.log.Timber

/**
 * The actual token is only read here. The synchronized token is written after a successful
 * registration and deleted after unregistration.
 */
private const val PREF_PUSH_ACTUAL_TOKEN = "push_actual_token"
private const val PREF_PUSH_SYNCHRONIZED_TOKEN = "push_synchronized_token"

class PushInteractor(val pushRepository: PushRepository) {

    /**
     * Регистрирует токен пуш-нотификаций, если он еще не синхронизирован.
     */
    fun synchronizeToken(): Observable<ILCE<RegistryPushToken>> {
        val token = pushRepository.preferences.getString(PREF_PUSH_ACTUAL_TOKEN).orEmpty()
        if (token.isBlank())
            return Observable.just(ILCE.Complete(RegistryPushToken(false)))

        val synchronizedToken = pushRepository.preferences.getString(PREF_PUSH_SYNCHRONIZED_TOKEN).orEmpty()
        // Example: both keys hold the same token, so no request is sent and Complete with false is
        // emitted at once.
        if (token == synchronizedToken)
            return Observable.just(ILCE.Complete(RegistryPushToken(false)))

        return pushRepository
            .registerToken(PushToken(token, PushToken.PushGatewayType.Firebase))
            .subscribeOnIo()
            .toObservable()
            .asILCERequest()
            .doOnNext {
                // The token is saved only on Complete, so after a failed request the two keys
                // still differ and the next call sends the token again. Other states pass through
                // untouched.
                when (it) {
                    is ILCE.Complete<*> -> pushRepository.preferences.putString(PREF_PUSH_SYNCHRONIZED_TOKEN, token)
                    is ILCE.Error<*> -> Timber.e(it.error, "Push token registration failed")
                    else -> {}
                }
            }
    }

    /**
     * Удаляет зарегистрированный токен пуш-нотификаций
     */
    fun unregisterToken(): Single<NetworkResult<Unit>> {
        // Only the synchronized token is unregistered, since only it was registered with success.
        // When it is blank, success is returned without a request.
        val token = pushRepository.preferences.getString(PREF_PUSH_SYNCHRONIZED_TOKEN).orEmpty()
        if (token.isBlank())
            return Single.just(NetworkResult.Success(Unit))

        return pushRepository
            .unregisterToken(PushToken(token, PushToken.PushGatewayType.Firebase))
            .toNetworkResult()
            .subscribeOnIo()
            .doOnSuccess { pushRepository.preferences.delete(PREF_PUSH_SYNCHRONIZED_TOKEN) }
    }

    /**
     * Keeps a token the push service handed out as the actual one; synchronizeToken registers it.
     */
    fun setToken(token: String) {
        pushRepository.setActualToken(PushToken(token, PushToken.PushGatewayType.Firebase))
    }

    /**
     * Confirms the delivery of a received push message.
     */
    fun approveDeliveryMessage(messageId: String): Completable = pushRepository.approveDelivery(messageId)
}
