/*
 * State of the SMS subscription screen: the push-token and notification-permission requests each
 * tracked as an ILCE, a flag for showing the notification, and the active SmsSubscriptionFeature.
 */
package ru.brirolor.extern.store.smsSubscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE

data class SmsSubscriptionState(
    val pushTokenRequest: ILCE<RegistryPushToken>,
    val notificationPermissionRequest: ILCE<Boolean>,
    val isNeedShowNotification: Boolean,
    val smsSubscriptionFeature: SmsSubscriptionFeature,
) {
    /**
     * Parcelable snapshot of the same data, where each request is reduced to a nullable plain
     * value instead of an ILCE.
     */
    @Parcelize
    data class SavedState(
        val pushTokenRequest: RegistryPushToken?,
        val isNeedShowNotification: Boolean,
        val notificationPermissionRequest: Boolean?,
        val smsSubscriptionFeature: SmsSubscriptionFeature,
    ) : Parcelable
}
