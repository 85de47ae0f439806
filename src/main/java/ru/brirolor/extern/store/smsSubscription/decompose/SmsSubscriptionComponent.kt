/*
 * Screen contract: the UI reads state and reports next and refresh clicks and the
 * notification-permission result.
 */
package ru.brirolor.extern.store.smsSubscription.decompose

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionState

interface SmsSubscriptionComponent : BaseScreenComponent {

    /**
     * Because this is a StateFlow, it always holds a current state for the UI to render.
     */
    val state: StateFlow<SmsSubscriptionState>

    fun onNextClick()

    fun onRefreshClick()

    fun onNotificationPermissionRequestResult(isGranted: Boolean)
}
