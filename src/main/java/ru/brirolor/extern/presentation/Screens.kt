package ru.brirolor.extern.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.entity.UrlCertificateRequestQueries
import ru.brirolor.extern.presentation.dss.DssRequestFragment
import ru.brirolor.extern.presentation.document.DocumentFragment
import ru.brirolor.extern.presentation.settings.navigation.SettingsContainerCreator
import ru.brirolor.extern.store.dssRequest.DssQueries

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
     * The DSS certificate request form, filled in from the given queries (argument "queries").
     */
    class DssRequest(private val queries: UrlCertificateRequestQueries) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            DssRequestFragment().apply { arguments = bundleOf("queries" to DssQueries.NewForm(queries)) }
    }

    /**
     * The older DSS certificate request form, with nothing filled in.
     */
    class OldDssRequest : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            DssRequestFragment().apply { arguments = bundleOf("queries" to DssQueries.OldForm()) }
    }

    /**
     * The selected document's file (the older document screen).
     */
    class Document : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = DocumentFragment()
    }

    fun externalUrl(url: String): ExternActivityScreen = ExternActivityScreen(intentCreator = ViewUrlIntent(url))
}
