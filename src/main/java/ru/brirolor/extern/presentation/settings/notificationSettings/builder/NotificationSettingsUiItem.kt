/*
 * Defines the closed set of rows the notification settings screen renders: the denied card, block
 * titles as text or a string resource, and a card of group switches.
 */
package ru.brirolor.extern.presentation.settings.notificationSettings.builder

import androidx.annotation.StringRes

sealed class NotificationSettingsUiItem {

    object NotificationDenied : NotificationSettingsUiItem()

    sealed class GroupTitleUi : NotificationSettingsUiItem() {

        data class Text(val title: String) : GroupTitleUi()

        data class Resource(@StringRes val titleRes: Int) : GroupTitleUi()

    }

    data class NotificationGroupsUi(
        val groups: List<NotificationGroupUi>,
    ) : NotificationSettingsUiItem() {

        /**
         * isChecked is the switch value; isEnabled decides whether it can be toggled, false while
         * notifications are off or the group's change is loading.
         */
        data class NotificationGroupUi(
            val groupId: String,
            val title: String,
            val isChecked: Boolean,
            val isLoading: Boolean,
            val isEnabled: Boolean,
        )

    }

}
