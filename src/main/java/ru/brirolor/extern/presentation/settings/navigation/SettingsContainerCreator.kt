/*
 * Cicerone screen creator for the settings flow container. It keeps the referer given at
 * construction and passes it to SettingsContainer.newInstance on every create call, leaving the
 * FragmentFactory unused.
 */
package ru.brirolor.extern.presentation.settings.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.presentation.settings.container.SettingsContainer

class SettingsContainerCreator(
    private val referer: SettingsReferer
) : Creator<FragmentFactory, Fragment> {
    override fun create(factory: FragmentFactory): Fragment {
        return SettingsContainer.newInstance(referer)
    }
}
