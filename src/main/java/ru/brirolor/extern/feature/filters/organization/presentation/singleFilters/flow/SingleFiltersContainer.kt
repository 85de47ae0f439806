/*
 * Hosts the single-filters flow in a fragment. It builds a Decompose flow component from the
 * fragment args, the DI scope and the activity's back-press dispatcher, then starts that flow's
 * navigation. The args are written to the instance-state bundle and read back in onCreate, so a
 * recreated fragment builds its component from the saved args.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.flow

import android.os.Build
import android.os.Bundle
import android.view.View

import com.arkivanov.decompose.defaultComponentContext

import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose.DefaultSingleFiltersContainerComponent
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose.SingleFiltersContainerDependencies

internal class SingleFiltersContainer : BaseDiDecomposeFlowFragment(
    fragmentLayout = R.layout.fragment_single_filters_container,
    containerId = R.id.single_filters_flow_container
) {
    internal var args: SingleFiltersArgs by fragmentArgument()

    /**
     * Built on first access, which happens in onViewCreated after onCreate has restored args; NONE
     * skips locking, so access must stay on one thread.
     */
    override val component: FlowContainerComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultSingleFiltersContainerComponent(
            context = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            args = args,
            scope = scope,
            dependencies = scope.getInstance(SingleFiltersContainerDependencies::class.java, null)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the bundle has no args under the key, or they are of another type, return@let keeps
        // the current args.
        savedInstanceState?.let {
            args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(SINGLE_FILTERS_SAVE_INSTANCE_STATE, SingleFiltersArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(SINGLE_FILTERS_SAVE_INSTANCE_STATE) as? SingleFiltersArgs
            } ?: return@let
        }

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SINGLE_FILTERS_SAVE_INSTANCE_STATE, args)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored child fragments already hold the flow's screens, so navigation starts only in
        // an empty container.
        if (childFragmentManager.fragments.isEmpty()) {
            component.startNavigation()
        }
    }

    companion object {
        private const val SINGLE_FILTERS_SAVE_INSTANCE_STATE = "SINGLE_FILTERS_SAVE_INSTANCE_STATE"
    }
}
