/*
 * Builds the navigation screen for the settings flow, wrapping a SettingsFragmentCreator that
 * receives the given referer.
 */
package ru.brirolor.extern.presentation.settings.navigation

import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer

/**
 * Screens of the settings flow.
 */
object SettingsNavigation {

    fun settingsScreen(referer: SettingsReferer): ExternFragmentScreen =
        ExternFragmentScreen(fragmentCreator = SettingsFragmentCreator(referer))
}
