/*
 * Defines what the organizations statuses screen needs from its component: one stream of UI state
 * to render, plus callbacks for back, organization and document flow clicks and bottom sheet
 * dismissal.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose

import kotlinx.coroutines.flow.StateFlow
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose.OrganizationsStatusesStateUi

interface OrganizationsStatusesListComponent: BaseScreenComponent {

  val state: StateFlow<OrganizationsStatusesStateUi>

  fun onBackClick()
  fun onOrganizationClick(id: String)
  fun onDocumentFlowClick(documentFlowId: String)
  fun onDismissDocumentFlowsBottomSheet()

}
