/*
 * Cicerone screen creator that returns a new NotificationSettingsFragment from each create call,
 * ignoring the supplied FragmentFactory and passing no arguments.
 */
package ru.brirolor.extern.presentation.settings.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.presentation.settings.notificationSettings.NotificationSettingsFragment

class NotificationSettingsCreator : Creator<FragmentFactory, Fragment> {
    override fun create(factory: FragmentFactory): Fragment {
        return NotificationSettingsFragment()
    }
}
