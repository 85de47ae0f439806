/*
 * Notification settings actions, nested under SettingsAction: requests such as a permission check,
 * settings load or toggle click are paired with actions that carry their outcomes.
 */
package ru.brirolor.extern.store.settings

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.pushSettings.NotificationSettings
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE

sealed class NotificationSettingsAction : SettingsAction() {
	data object NavigateToNotificationSettings : NotificationSettingsAction()
	data object CheckNotificationPermission : NotificationSettingsAction()
	data class CheckNotificationPermissionResult(val isEnabled: Boolean) : NotificationSettingsAction()
	/**
	 * Omitting isEnabled yields false.
	 */
	data class ChangeNotificationPermissionBackground(val isEnabled: Boolean = false) : NotificationSettingsAction()
	object RequestNotificationSettings : NotificationSettingsAction()
	data class LoadedNotificationSettings(val result: NetworkResult<List<NotificationSettings>>) :
		NotificationSettingsAction()

	/**
	 * Wraps the push token registration state in ILCE rather than NetworkResult.
	 */
	data class PushTokenRegistryResult(val result: ILCE<RegistryPushToken>) : NotificationSettingsAction()
	data class ClickToggle(val groupId: String, val isChecked: Boolean) : NotificationSettingsAction()
	/**
	 * Repeats groupId and the new state next to the result, so the outcome can be matched to its
	 * toggle.
	 */
	data class ToggledNotificationSettings(
		val result: NetworkResult<Unit>,
		val groupId: String,
		val isEnabled: Boolean
	) : NotificationSettingsAction()
}
