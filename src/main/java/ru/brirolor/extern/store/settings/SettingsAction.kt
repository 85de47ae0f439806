/*
 * Declares the closed set of messages the settings store accepts: payload-free singletons for
 * clicks and requests, and data classes carrying results or flags.
 */
package ru.brirolor.extern.store.settings

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.entity.User

/**
 * Because the class is sealed, every subtype is listed here, so a when over SettingsAction can be
 * exhaustive without an else branch.
 */
sealed class SettingsAction : Action {

    data object GetUserData : SettingsAction()

    data object InitSettingsState : SettingsAction()

    data object ClickCabinet : SettingsAction()

    data object ClickChat : SettingsAction()

    data object ClickChangeOrganization : SettingsAction()

    data object ClickNotificationSettings : SettingsAction()

    data object ClickPolicy : SettingsAction()

    data object ShowRateFeedback : SettingsAction()

    data object ShowWriteMessageFeedback : SettingsAction()

    data object ClickPinChange : SettingsAction()

    data class TrackAnalyticsEvent(
        val event: DefaultAnalyticsEvent,
    ) : SettingsAction()

    data object ToggleFingerprintAvailability : SettingsAction()

    data class SetFingerprintCheckActive(
        val value: Boolean,
    ) : SettingsAction()

    data class HighlightDecryptedSwitch(
        val isHighlight: Boolean,
    ) : SettingsAction()

    /**
     * Wraps the User in a NetworkResult, so a failed load still arrives as an action.
     */
    data class SetUserData(
        val result: NetworkResult<User>,
    ) : SettingsAction()

    /**
     * Bundles three separate network results with three device and preference flags, so the whole
     * settings state arrives in a single action.
     */
    data class SetSettingsState(
        val activeAccountResult: NetworkResult<Account>,
        val accountsResult: NetworkResult<List<Account>>,
        val userResult: NetworkResult<User>,
        val isBiometricActive: Boolean,
        val isBiometricSupported: Boolean,
        val isEnableDecryptedContents: Boolean,
    ) : SettingsAction()
}
