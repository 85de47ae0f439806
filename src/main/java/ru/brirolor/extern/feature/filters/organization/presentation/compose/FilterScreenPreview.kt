/*
 * Design-time preview of the organization filter screen with no organizations. It is built through
 * an empty component seeded with a fixed state.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose.FilterOrganizationComponent
import ru.brirolor.extern.feature.filters.organization.presentation.OrganizationFilterStateUi

@Preview
@Composable
internal fun FilterScreenPreview() {
  // One Calendar value goes both into the state and to the screen. The flags show the not-found
  // case, with no loading, error, reset or apply button.
  val calendarFeature = FilterOrganizationFeature.Calendar
  DocumentFlowsFilterOrganizationScreen(
    component = FilterOrganizationComponent.empty(
      OrganizationFilterStateUi(
        organizationListItems = emptyList(),
        isVisibleApplyButton = false,
        canResetFilters = false,
        countOrganization = 0,
        isFirstRequestError = false,
        isFirstRequestLoading = false,
        isNotFoundOrganizationsVisible = true,
        searchQuery = "",
        feature = calendarFeature
      )
    ),
    feature = calendarFeature,
  )
}
