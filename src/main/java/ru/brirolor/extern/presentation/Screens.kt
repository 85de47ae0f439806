package ru.brirolor.extern.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.presentation.document.DocumentFragment
import ru.brirolor.extern.presentation.settings.navigation.SettingsContainerCreator

/**
 * Screens opened through the router directly (the older screens and the ones that open another
 * app).
 */
object Screens {

    /**
     * The settings tab, opened for the given reason.
     */
    class Settings(private val referer: ru.brirolor.extern.presentation.settings.SettingsReferer) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            SettingsContainerCreator(SettingsReferer.valueOf(referer.name)).create(factory)
    }

    /**
     * The selected document's file (the older document screen).
     */
    class Document : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = DocumentFragment()
    }

    fun externalUrl(url: String): ExternActivityScreen = ExternActivityScreen(intentCreator = ViewUrlIntent(url))
}
