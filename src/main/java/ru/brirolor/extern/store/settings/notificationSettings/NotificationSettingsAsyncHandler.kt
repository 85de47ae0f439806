/*
 * Marks the notification-settings effect handler as a coroutine-based async handler.
 */
package ru.brirolor.extern.store.settings.notificationSettings

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface NotificationSettingsAsyncHandler : CoroutineAsyncHandler
