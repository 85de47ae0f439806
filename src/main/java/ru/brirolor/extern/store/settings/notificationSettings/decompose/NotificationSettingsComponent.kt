/*
 * Declares what the notification settings screen reads and can trigger: one state flow and four
 * actions. The companion's empty factory returns a component whose state stays fixed at the value
 * it is given and whose actions all do nothing.
 */
package ru.brirolor.extern.store.settings.notificationSettings.decompose

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.presentation.settings.notificationSettings.NotificationSettingsScreenState

interface NotificationSettingsComponent : BaseScreenComponent {

    val state: StateFlow<NotificationSettingsScreenState>

    fun navigateBack()

    fun navigateSettings()

    fun refreshSettingsState()

    fun toggleNotificationGroup(groupId: String, enabled: Boolean)

    companion object {
        fun empty(initialState: NotificationSettingsScreenState): NotificationSettingsComponent =
            object : NotificationSettingsComponent {
                // The mutable flow is exposed only as a read-only StateFlow and is never written
                // to, so this state never changes after creation.
                override val state: StateFlow<NotificationSettingsScreenState> =
                    MutableStateFlow(initialState)

                override fun navigateBack() {
                }

                override fun navigateSettings() {
                }

                override fun refreshSettingsState() {
                }

                override fun toggleNotificationGroup(groupId: String, enabled: Boolean) {
                }
            }
    }
}
