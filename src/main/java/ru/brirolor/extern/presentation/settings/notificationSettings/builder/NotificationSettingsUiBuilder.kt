package ru.brirolor.extern.presentation.settings.notificationSettings.builder

import ru.brirolor.extern.common.shared.entity.pushSettings.NotificationSettings
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.GroupTitleUi
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.NotificationGroupsUi
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.NotificationGroupsUi.NotificationGroupUi

/**
 * Builds the rows of the notification settings screen from the server's settings blocks.
 */
class NotificationSettingsUiBuilder {

    /**
     * Without notification permission the rows start with the "notifications denied" card and the
     * switches stay disabled. Each settings block gets its title and one card of switches; a group
     * whose change is on its way shows its loading and cannot be toggled again.
     */
    fun buildScreen(
        settings: List<NotificationSettings>,
        loadingGroupIds: Set<String>,
        isEnabledNotification: Boolean,
    ): List<NotificationSettingsUiItem> = buildList {
        if (!isEnabledNotification) {
            add(NotificationSettingsUiItem.NotificationDenied)
        }
        settings.forEach { block ->
            add(GroupTitleUi.Text(block.title))
            add(
                NotificationGroupsUi(
                    block.groups.map { group ->
                        val isLoading = group.groupId in loadingGroupIds
                        NotificationGroupUi(
                            groupId = group.groupId,
                            title = group.title,
                            isChecked = group.isEnabled,
                            isLoading = isLoading,
                            isEnabled = isEnabledNotification && !isLoading,
                        )
                    }
                )
            )
        }
    }
}
