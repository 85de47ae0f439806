/*
 * Holds the collaborators the default notification settings component is built from. They are the
 * store it reads and sends actions to, the navigation store used for back, the async handler whose
 * effects it collects, the builder that turns settings into screen items, and a messenger.
 */
package ru.brirolor.extern.store.settings.notificationSettings.decompose

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiBuilder
import ru.brirolor.extern.store.global.GlobalStore
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsAsyncHandler

class NotificationSettingsDependencies(
    val messenger: Messenger<MessageState>,
    val notificationSettingsAsyncHandler: NotificationSettingsAsyncHandler,
    val store: GlobalStore,
    val navigationStore: NavigationStore,
    val uiBuilder: NotificationSettingsUiBuilder
)
