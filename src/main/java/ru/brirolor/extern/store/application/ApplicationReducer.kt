/*
 * Turns the application state and a logout request into the next state plus the effects to run.
 */
package ru.brirolor.extern.store.application

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.store.pin.PinReducer

class ApplicationReducer(
    private val pinReducer: PinReducer
) : BaseReducer() {

    /**
     * Keeps the PIN-attempt flag and sets the logging-out flag, e.g. (false, false) becomes
     * (false, true); emits the core Logout effect, then an analytics event.
     */
    fun handleLogout(state: ApplicationState): Pair<ApplicationState, List<Effect>> {
        return ApplicationState(
            isExceedPinAttempts = state.isExceedPinAttempts,
            isLoggingOut = true
        ) to listOf(
            ApplicationCoreEffect.Logout,
            analyticsEffect(DefaultAnalyticsEvent.TrackUserLogout)
        )
    }
}
