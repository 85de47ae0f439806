/*
 * A BaseReducer subclass with no body that only keeps a NotificationSettingsReducer and a
 * ScreensProvider as public constructor properties.
 */
package ru.brirolor.extern.store.settings

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsReducer

class SettingsReducer(
    val notificationSettingsReducer: NotificationSettingsReducer,
    val screensProvider: ScreensProvider,
) : BaseReducer()
