/*
 * Actions for the SMS subscription store: results of push token registration and of the
 * notification permission request, starting with a feature, refresh, and the next click.
 */
package ru.brirolor.extern.store.smsSubscription

import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.base.ILCE

sealed class SmsSubscriptionAction : Action {

    /**
     * Sent by the async handler for every result of token synchronization, together with the
     * notification flag.
     */
    data class HandlePushTokenRequestResult(
        val request: ILCE<RegistryPushToken>,
        val isNeedShowNotification: Boolean
    ) : SmsSubscriptionAction()

    data class HandleNotificationPermissionResult(val isGranted: Boolean) : SmsSubscriptionAction()

    data class Initial(val feature: SmsSubscriptionFeature) : SmsSubscriptionAction()

    data object Refresh : SmsSubscriptionAction()

    data object ClickNext : SmsSubscriptionAction()
}
