/*
 * Holds the notification settings screen state, which is a list of UI items wrapped in ILCE.
 */
package ru.brirolor.extern.presentation.settings.notificationSettings

import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem

data class NotificationSettingsScreenState(
    val screenState: ILCE<List<NotificationSettingsUiItem>>
)
