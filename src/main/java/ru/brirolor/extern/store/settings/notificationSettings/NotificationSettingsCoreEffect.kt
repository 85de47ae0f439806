/*
 * Declares the side effects notification settings can request: loading groups, sending a registry
 * push token request, reading permission state, and toggling one group by id.
 */
package ru.brirolor.extern.store.settings.notificationSettings

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class NotificationSettingsCoreEffect : CoreEffect {
    object GetNotificationGroups : NotificationSettingsCoreEffect()

    object SendRegistryPushTokenRequest : NotificationSettingsCoreEffect()

    object GetNotificationPermissionState : NotificationSettingsCoreEffect()

    data class ToggleNotificationGroup(
        val groupId: String,
        val isChecked: Boolean,
    ) : NotificationSettingsCoreEffect()
}
