/*
 * Hosts the organization-filter flow as a fragment whose child screens live in the flow container
 * view. A Decompose flow component is built lazily on first access from the back-pressed
 * dispatcher, the DI scope, the current args and dependencies taken from that scope. The args
 * survive recreation through the saved-instance bundle: they are written in onSaveInstanceState
 * and read back in onCreate before the base class runs. Navigation is started from onViewCreated
 * only when the child fragment manager holds no fragments.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.flow

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.arkivanov.decompose.defaultComponentContext

import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose.DefaultFilterOrganizationContainerComponent
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose.FilterOrganizationContainerDependencies

class FilterOrganizationContainer :
    BaseDiDecomposeFlowFragment(R.layout.fragment_filter_organization_container, R.id.filter_organization_flow_container) {

    internal var args: FilterOrganizationArgs by fragmentArgument()

    override val component: FlowContainerComponent get() = componentLazy.value
    /**
     * NONE skips locking, so the first access must come from the main thread, and the args
     * captured inside are whatever args holds at that moment.
     */
    private val componentLazy = lazy(LazyThreadSafetyMode.NONE) {
        DefaultFilterOrganizationContainerComponent(
            context = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            scope = scope,
            args = args,
            dependencies = scope.getInstance(FilterOrganizationContainerDependencies::class.java, null)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restore the arguments saved in onSaveInstanceState, if any
        val savedArgs = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SAVE_INSTANCE_ARGS, FilterOrganizationArgs::class.java)
            } else {
                // Before API 33 the untyped getter is used, and a value of another type becomes
                // null through the safe cast, which leaves args unchanged.
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable?>(SAVE_INSTANCE_ARGS) as? FilterOrganizationArgs
            }
        }
        if (savedArgs != null) args = savedArgs

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SAVE_INSTANCE_ARGS, args)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start navigation only when no child screens exist yet
        val hasNoChildFragments = childFragmentManager.fragments.isEmpty()
        // After recreation the fragment manager restores child fragments itself, so the list is
        // non-empty and navigation is not started a second time.
        if (hasNoChildFragments) {
            component.startNavigation()
        }
    }

    companion object {
        private const val SAVE_INSTANCE_ARGS = "SAVE_INSTANCE_ARGS"
    }
}
