/*
 * Provides shared composable pieces and design-time previews for the document-flow filters screen.
 * Two top-level lambdas hold ready-made UI content, a reset label and a clear icon, that other
 * composables can pass into their slots. The private preview functions render
 * DocumentFlowFiltersScreen and ApplyButtonView from fixed, hand-built state, so each layout can
 * be checked in the IDE without a running component. The whole-screen preview uses one filter item
 * of each kind, and each button preview uses a single VisibleApplyButtonStateUi case.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.DocumentFlowFiltersItemsUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.SedoDestinationChipTypeUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.ApplyButtonStateUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.DocumentFlowFiltersStateUi
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.VisibleApplyButtonStateUi
import ru.brirolor.extern.store.documentflowlist.FilterCreatedDate
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

/**
 * Typed as an extension on RowScope so it can go straight into a slot that lays out its content in
 * a row. It reads the reset string and the subtitleS style from LocalTypography each time it is
 * composed.
 */
val resetFilterLabel: @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = stringResource(id = R.string.organization_filters_reset),
            color = ExternColors.text,
            style = LocalTypography.current.subtitleS,
        )
    }

/**
 * A plain composable with no receiver, sized to 20dp. Its contentDescription is null, so
 * accessibility services treat the icon as decorative and do not announce it.
 */
val clearFilterIcon: @Composable () -> Unit =
    @Composable {
        ExternIcon(
            resId = R.drawable.ic_cancel_filled_gray,
            modifier = Modifier.size(20.dp),
            contentDescription = null,
            tint = ExternColors.secondaryText
        )
    }

/**
 * Builds a static DocumentFlowFiltersStateUi and hands it to DocumentFlowFiltersComponent.empty as
 * the initial state. Reset is enabled and the apply button is visible in its no-documents state,
 * so the screen shows both controls at once.
 */
@Composable
@Preview
private fun previewFiltersScreen() {
    // The date pickers' bounds span the widest range that LocalDate can represent.
    val lowerLimit = LocalDate.MIN
    val upperLimit = LocalDate.MAX
    val to = OffsetDateTime.MAX
    // The from value reuses to, so both date items carry OffsetDateTime.MAX as their value.
    val from = to
    DocumentFlowFiltersScreen(
        store = DocumentFlowFiltersComponent.empty(
            initialState = DocumentFlowFiltersStateUi(
                items = listOf(
                    DocumentFlowFiltersItemsUi.FiltersTitle,
                    DocumentFlowFiltersItemsUi.MultiuserModeUi(
                        isVisible = true
                    ),
                    DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemDocumentFlowTypeFilterUi(
                        title = "title",
                        subtitle = "subtitle",
                    ),
                    DocumentFlowFiltersItemsUi.DestinationFilterItemUi(
                        selectedItem = SedoDestinationChipTypeUi.All
                    ),
                    DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemControlUnitTypeUi(
                        title = "title1",
                        subtitle = "subtitle1",
                    ),
                    DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemOrganisationsUi(
                        title = "title2",
                        subtitle = "subtitle2",
                    ),
                    DocumentFlowFiltersItemsUi.FilterDateItemUi(
                        "titleText",
                        fromItem = DocumentFlowFiltersItemsUi.FilterDateItemFromUi(
                            "01.01.2020",
                            FilterCreatedDate.From(from),
                            lowerLimit,
                            upperLimit,
                        ),
                        toItem = DocumentFlowFiltersItemsUi.FilterDateItemToUi(
                            "01.02.2020",
                            FilterCreatedDate.To(to),
                            lowerLimit,
                            upperLimit,
                        )
                    ),
                ),
                applyButtonState = ApplyButtonStateUi.ButtonVisible(
                    state = VisibleApplyButtonStateUi.NoDocumentsState,
                ),
                isResettingEnable = true,
            )
        ),
    )
}

@Composable
@Preview
private fun previewApplyButtonShowCount() {
    // Shows the button in its count state with 12 as the number, and with a no-op click handler.
    ApplyButtonView(
        applyButtonState = VisibleApplyButtonStateUi.ShowCountState(count = 12),
        onApplyClick = {},
    )
}

@Composable
@Preview
private fun previewApplyButtonLoading() {
    // Shows the loading state on its own, with no count supplied.
    ApplyButtonView(
        applyButtonState = VisibleApplyButtonStateUi.LoadingState,
        onApplyClick = {},
    )
}

@Composable
@Preview
private fun previewApplyButtonNoDocuments() {
    // Shows the no-documents state in isolation, the same state that the full-screen preview uses.
    ApplyButtonView(
        applyButtonState = VisibleApplyButtonStateUi.NoDocumentsState,
        onApplyClick = {},
    )
}
