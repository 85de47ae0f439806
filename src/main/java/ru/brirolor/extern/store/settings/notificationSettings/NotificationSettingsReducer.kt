/*
 * Reducer for notification settings; it keeps a ScreensProvider and inherits all behaviour from
 * BaseReducer.
 */
package ru.brirolor.extern.store.settings.notificationSettings

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class NotificationSettingsReducer(val screensProvider: ScreensProvider) : BaseReducer()
