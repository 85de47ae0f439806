/*
 * Renders the organization statuses screen as a toolbar, then a lazy list built from the state's
 * organizationsUiList, then a divider. Each list entry is matched on its OrganizationStatusItems
 * subtype and drawn either as a title or as a status row. Back and row clicks are passed to the
 * component, so this composable holds no state of its own.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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

/**
 * Экран "Организация"
 */
@Composable
fun OrganizationsStatusesScreen(
    organizationsStatusesStateUi: OrganizationsStatusesStateUi,
    component: OrganizationsStatusesListComponent,
) {

    Column(
        modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        KonturToolbar(onBackClickListener = { component.onBackClick() })
        // Rows are looked up by index in organizationsUiList, so the row count and each lookup
        // read the same list; an empty list gives no rows, leaving only the toolbar and the
        // divider.
        LazyColumn(content = {
            items(organizationsStatusesStateUi.organizationsUiList.size,
                itemContent = { index ->
                    when (val item = organizationsStatusesStateUi.organizationsUiList[index]) {
                        is OrganizationStatusItems.TitleUi -> {
                            StatusFormTitle(item)
                        }
                        is OrganizationStatusItems.StatusFormUi -> {
                            // Whatever value OrganizationStatusItem reports on click is passed
                            // unchanged to onOrganizationClick.
                            OrganizationStatusItem(item, onClick = { organizationUi ->
                                component.onOrganizationClick(organizationUi)
                            })
                        }
                    }
                })
        })
        // The divider sits below the list and is inset 24dp on each side, matching the title's
        // side padding.
        ExternDivider(Modifier.padding(horizontal = 24.dp))
    }
}

@Composable
private fun StatusFormTitle(title: OrganizationStatusItems.TitleUi, modifier: Modifier = Modifier) {
    // Padding is 24dp at the start, top and end and 16dp at the bottom, appended after any padding
    // already on the caller's modifier.
    Text(
        text = title.text,
        modifier = modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
        color = ExternColors.text,
        style = KonturTypography.H3
    )
}
