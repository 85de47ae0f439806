/*
 * Reducer that picks the navigation to follow the SMS subscription step, based on where that step
 * was opened from.
 */
package ru.brirolor.extern.store.smsSubscription

import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.feature.account.navigation.AccountNavigation

class SmsSubscriptionReducer : BaseReducer() {

    /**
     * This is a when expression with no else, so it must cover every SmsSubscriptionFeature value,
     * and a new value needs a branch here.
     */
    fun nextNavigate(feature: SmsSubscriptionFeature): List<NavigationCoreEffect> =
        when (feature) {
            // From Main, the accounts container opens as a new root; from Settings, navigation
            // simply goes back.
            SmsSubscriptionFeature.Main -> listOf(
                navigationEffect(
                    // Flow screen with the key "AccountsContainer"
                    DefaultNavigationAction.NewRoot(AccountNavigation.accountsContainerScreen())
                )
            )
            SmsSubscriptionFeature.Settings -> listOf(navigationEffect(DefaultNavigationAction.Back))
        }
}
