/*
 * Hosts the organizations statuses screen in a Compose view backed by a Decompose component. The
 * component is built from a context tied to the activity's back dispatcher and from dependencies
 * taken from the DI scope. The content collects the component's state and draws the organizations
 * list, with the report picker in a modal bottom sheet over it. Dismissing the sheet and clicking
 * a report are forwarded to the component.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.view.documentPicker.compose.DocumentFlowPickerContent
import ru.brirolor.extern.common.shared.view.modal.AppModalBottomSheetLayout
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose.DefaultOrganizationsStatusesListComponent
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose.OrganizationsStatusesListComponent
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose.OrganizationsStatusesListDependencies
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose.OrganizationsStatusesScreen

internal class OrganizationsStatusesListFragment: BaseDiDecomposeFragment() {
    /**
     * requireActivity throws unless the fragment is attached, so the component is created on first
     * read, which happens during composition.
     */
    override val component: OrganizationsStatusesListComponent by lazy {
        DefaultOrganizationsStatusesListComponent(
            context = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            dependencies = scope.getInstance(OrganizationsStatusesListDependencies::class.java, null)
        )
    }

    @ExperimentalMaterialApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                // collectAsState recomposes on each new state, so sheet visibility, picker content
                // and the list all come from one snapshot.
                val state = component.state.collectAsState()
                // Sheet visibility follows isVisibleDocumentFlowsBottomSheet from state, and
                // dismissal is passed to the component rather than handled here.
                AppModalBottomSheetLayout(
                    isVisible = state.value.isVisibleDocumentFlowsBottomSheet,
                    onDismiss = component::onDismissDocumentFlowsBottomSheet,
                    modifier = Modifier
                        .fillMaxSize(),
                    sheetContent = {
                        DocumentFlowPickerContent(
                            state = state.value.documentFlowPickerStateUi,
                            onDocumentClick = component::onDocumentFlowClick
                        )
                    },
                    content = {
                        OrganizationsStatusesScreen(
                            organizationsStatusesStateUi = state.value,
                            component = component
                            )
                    }
                )
            }
        }
    }
}
