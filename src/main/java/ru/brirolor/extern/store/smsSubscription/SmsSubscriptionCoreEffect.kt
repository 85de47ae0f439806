/*
 * Effects that DefaultSmsSubscriptionAsyncHandler runs: starting push token synchronization, and
 * marking the notification as viewed for a registered token.
 */
package ru.brirolor.extern.store.smsSubscription

import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class SmsSubscriptionCoreEffect : CoreEffect{

    object SendPushTokenRequest : SmsSubscriptionCoreEffect()

    data class SetSmsSubscriptionNotificationWasViewed(val registerPushToken: RegistryPushToken) : SmsSubscriptionCoreEffect()
}
