/*
 * Turns each ApplicationAction into a new ApplicationState paired with a list of effects. Logout
 * marks the state as logging out and emits a core Logout effect plus an analytics event. The async
 * handler does the sign-out and then sends LogoutComplete, which resets the state and opens the
 * auth screen. PIN actions either set the exhausted-attempts flag or navigate through PinReducer.
 */
package ru.brirolor.extern.feature.application

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.feature.application.pin.PinReducer

class ApplicationReducer(
    private val pinReducer: PinReducer
) : BaseCoroutineReducer<ApplicationState, ApplicationAction>() {

    override fun reduce(
        state: ApplicationState,
        action: ApplicationAction
    ) = when (action) {
        ApplicationAction.LogoutComplete -> {
            // Builds a fresh state instead of copying, so both flags end up false whatever the
            // current state was.
            ApplicationState(
                isExceedPinAttempts = false,
                isLoggingOut = false
            ) + sideEffects(
                ApplicationUiEffect.OpenAuthScreen
            )
        }

        ApplicationAction.Logout -> handleLogout(state)

        ApplicationAction.ShowLogoutDialog -> {
            state + sideEffects(ApplicationUiEffect.ShowLogoutDialog)
        }

        ApplicationAction.LogoutOrShowLogoutDialog -> {
            // Once PIN attempts are exhausted, the dialog is skipped and logout starts at once.
            if (state.isExceedPinAttempts) {
                handleLogout(state)
            } else {
                state + sideEffects(ApplicationUiEffect.ShowLogoutDialog)
            }
        }

        is ApplicationAction.PinAction -> {
            when (action) {
                // Only the flag changes; the empty effect list means nothing else is triggered.
                ApplicationAction.PinAction.ExceedPinAttempts -> state.copy(isExceedPinAttempts = true) + sideEffects()
                ApplicationAction.PinAction.HandlePinSetupComplete -> state + sideEffects(
                    pinReducer.navigationEffect(
                        DefaultNavigationAction.NavigateTo(
                            screen = pinReducer.screensProvider.smsSubscriptionNotification(
                                feature = SmsSubscriptionFeature.Main
                            )
                        )
                    )
                )
            }
        }
    }

    private fun handleLogout(state: ApplicationState) =
        state.copy(isLoggingOut = true) +
            sideEffects(ApplicationCoreEffect.Logout, analyticsEffect(DefaultAnalyticsEvent.TrackUserLogout))

    private fun sideEffects(vararg effects: Effect): List<Effect> = effects.toList()

    /**
     * Pairs a state with its effects, giving the Pair that each branch of reduce returns.
     */
    private operator fun ApplicationState.plus(effects: List<Effect>) = this to effects
}
