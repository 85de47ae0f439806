/*
 * Cicerone screen creator that builds SettingsFragment through its newInstance factory. It uses
 * the referer stored at construction for every create call and leaves the supplied FragmentFactory
 * unused.
 */
package ru.brirolor.extern.presentation.settings.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.presentation.settings.SettingsFragment

class SettingsFragmentCreator(
    private val referer: SettingsReferer
) : Creator<FragmentFactory, Fragment> {
    override fun create(factory: FragmentFactory): Fragment {
        return SettingsFragment.newInstance(referer)
    }
}
