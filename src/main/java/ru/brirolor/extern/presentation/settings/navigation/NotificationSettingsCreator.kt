package ru.brirolor.extern.presentation.settings.navigation

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.presentation.settings.notificationSettings.NotificationSettingsFragment

class NotificationSettingsCreator : Creator<FragmentFactory, Any> {
    /**
     * The factory is ignored and the fragment is built directly, since it takes no arguments.
     */
    override fun create(factory: FragmentFactory): Any {
        return NotificationSettingsFragment()
    }
}
