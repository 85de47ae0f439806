/*
 * Hosts the settings flow in a fragment. newInstance stores the referer as a fragment argument,
 * and the Decompose container component reads it when the component is first built. That component
 * gets the activity's back dispatcher and dependencies from the fragment's scope, and
 * onViewCreated starts its navigation only when no child fragments exist yet.
 */
package ru.brirolor.extern.presentation.settings.container

import android.os.Bundle
import android.view.View

import com.arkivanov.decompose.defaultComponentContext

import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.store.settings.flowContainer.decompose.DefaultSettingsContainerComponent
import ru.brirolor.extern.store.settings.flowContainer.decompose.SettingsContainerDependencies

import toothpick.ktp.extension.getInstance

class SettingsContainer :
    BaseDiDecomposeFlowFragment(R.layout.fragment_settings_container, R.id.settings_container) {

    /**
     * This must be set before component is first read, because the lazy builder reads it only
     * once; newInstance sets it right after construction.
     */
    private var settingsReferer: SettingsReferer by fragmentArgument()

    /**
     * This is built on first read without synchronization, so that first read must stay on one
     * thread; here it happens in onViewCreated, after super.onViewCreated.
     */
    override val component: FlowContainerComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultSettingsContainerComponent(
            context = defaultComponentContext(
                requireActivity().onBackPressedDispatcher
            ),
            scope = scope,
            settingsReferer = settingsReferer,
            dependencies = scope.getInstance<SettingsContainerDependencies>()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start navigation only on the first creation, not after restoring child fragments
        if (childFragmentManager.fragments.isEmpty()) {
            component.startNavigation()
        }
    }

    companion object {
        fun newInstance(settingsReferer: SettingsReferer): SettingsContainer = SettingsContainer()
            .apply {
                this.settingsReferer = settingsReferer
            }
    }
}
