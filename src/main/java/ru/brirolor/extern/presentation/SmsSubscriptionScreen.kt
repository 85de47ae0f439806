/*
 * Screen creator that builds an SMS subscription notification fragment and hands it the feature
 * object by setting a property directly instead of using an arguments bundle.
 */
package ru.brirolor.extern.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.presentation.smsSubscription.SmsSubscriptionNotificationFragment

internal class SmsSubscriptionScreen(
    private val feature: SmsSubscriptionFeature
) : Creator<FragmentFactory, Fragment> {
    override fun create(param: FragmentFactory): Fragment {
        return SmsSubscriptionNotificationFragment().apply {
            this.smsSubscriptionFeature = feature
        }
    }
}
