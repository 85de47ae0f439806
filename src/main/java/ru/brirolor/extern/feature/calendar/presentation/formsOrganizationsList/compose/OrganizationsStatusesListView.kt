/*
 * Shows a list of organization statuses under a toolbar with a back action and a divider below.
 * The UI state supplies the rows, and back and row clicks go to the component, so the screen keeps
 * no state of its own. Each row is either a section title or a clickable status form item.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose.OrganizationsStatusesListComponent
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationStatusItems

@Composable
fun OrganizationsStatusesScreen(
    organizationsStatusesStateUi: OrganizationsStatusesStateUi,
    component: OrganizationsStatusesListComponent
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        KonturToolbar(onBack = { component.onBackClick() })
        LazyColumn {
            // Rows are built lazily from the state list. A row that matches neither branch renders
            // nothing. A click passes the value from OrganizationStatusItem straight to the
            // component.
            items(items = organizationsStatusesStateUi.organizationsUiList) { organizationUi ->
                when (organizationUi) {
                    is OrganizationStatusItems.TitleUi -> StatusFormTitle(title = organizationUi)
                    is OrganizationStatusItems.StatusFormUi -> OrganizationStatusItem(
                        onClick = { onOrganizationClick ->
                            component.onOrganizationClick(
                                onOrganizationClick
                            )
                        },
                        item = organizationUi
                    )
                }
            }
        }
        // Placed after the LazyColumn, so it follows the list. Its 24 dp side inset matches the
        // title's start and end padding.
        ExternDivider(
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }
}


@Composable
private fun StatusFormTitle(
    title: OrganizationStatusItems.TitleUi, modifier: Modifier = Modifier
) {
    // Padding is added on top of the caller's modifier. The 16 dp bottom is smaller than the 24 dp
    // top, so the title sits closer to the row after it.
    Text(
        modifier = modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
        text = title.text,
        color = ExternColors.text,
        style = KonturTypography.H3
    )
}
