/*
 * Handles SMS subscription core effects from the global store. The store's effect stream is
 * filtered down to SmsSubscriptionCoreEffect. SendPushTokenRequest runs
 * pushInteractor.synchronizeToken and sends each emitted result back to the store as
 * HandlePushTokenRequestResult, together with the interactor's notification flag.
 * SetSmsSubscriptionNotificationWasViewed calls the interactor only when the token has an SMS
 * subscription.
 */
package ru.brirolor.extern.store.smsSubscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.store.coroutines.mainCoroutineScope
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore

/**
 * Стор cобытий оповещения о подписке на смс
 */
class DefaultSmsSubscriptionAsyncHandler(
    private val store: GlobalCoreStore,
    private val pushInteractor: PushInteractor
) : SmsSubscriptionAsyncHandler {

    /**
     * Token synchronization is collected in this scope through launchIn, not inside the flow from
     * observeStoreEffects, so each SendPushTokenRequest starts its own separate collection.
     */
    val coroutineScope: CoroutineScope = mainCoroutineScope()

    override fun observeStoreEffects(): Flow<Unit> = store.observeCoreEffect()
        .filterIsInstance<SmsSubscriptionCoreEffect>()
        .mapEffects {
            when (it) {
                SmsSubscriptionCoreEffect.SendPushTokenRequest -> pushInteractor.synchronizeToken()
                    .asFlow()
                    .onEach { request ->
                        val isNeedShowNotification = pushInteractor.isNeedShowSmsSubscriptionNotification()
                        // The flag is read again for each emitted result, so every action carries
                        // the value it has at that moment.
                        store.proceed(
                            SmsSubscriptionAction.HandlePushTokenRequestResult(
                                request = request,
                                isNeedShowNotification = isNeedShowNotification
                            )
                        )
                    }
                    .launchIn(coroutineScope)
                is SmsSubscriptionCoreEffect.SetSmsSubscriptionNotificationWasViewed -> {
                    // A token without an SMS subscription makes this effect do nothing.
                    if (it.registerPushToken.hasSmsSubscription) {
                        pushInteractor.setIsNeedShowSmsSubscriptionNotification()
                    }
                }
            }
        }

}
