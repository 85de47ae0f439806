/*
 * Hosts the organization filter screen in a Compose view inside a Fragment. The Decompose
 * component is made lazily from a component context tied to this fragment and the activity's back
 * dispatcher, plus dependencies resolved from the DI scope. onCreateView then composes the screen
 * inside ExternTheme with that component and the feature from args. args has to be assigned before
 * the view is created, because composition reads args.feature.
 */
package ru.brirolor.extern.feature.filters.organization.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.DefaultFilterOrganizationComponent
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.FilterOrganizationComponent
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.FilterOrganizationDependencies
import ru.brirolor.extern.feature.filters.organization.presentation.compose.DocumentFlowsFilterOrganizationScreen
import toothpick.ktp.extension.getInstance

class FilterOrganizationFragment : BaseDiDecomposeFragment() {
    var args by fragmentArgument<FilterOrganizationArgs>()

    /**
     * Built once on first access with no locking, so the first read must come from a single
     * thread; requireActivity throws if the fragment is not yet attached to an activity.
     */
    override val component: FilterOrganizationComponent
            by lazy(LazyThreadSafetyMode.NONE) {
                DefaultFilterOrganizationComponent(
                    context = defaultComponentContext(onBackPressedDispatcher = requireActivity().onBackPressedDispatcher),
                    dependencies = scope.getInstance<FilterOrganizationDependencies>()
                )
            }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Content is composed only once the ComposeView is attached to a window.
        setContent {
            ExternTheme {
                // The screen takes the component and the feature the filter was opened for.
                DocumentFlowsFilterOrganizationScreen(component, args.feature)
            }
        }
    }

    companion object
}
