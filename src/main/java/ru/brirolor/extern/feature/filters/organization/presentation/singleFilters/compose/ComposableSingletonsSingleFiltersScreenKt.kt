package ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose.EmptySingleFiltersComponent
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFiltersScreenState
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersItem

// Content of the reset button
internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.organization_filters_reset),
        color = ExternColors.text,
        style = KonturTypography.subtitleS
    )
}

// Preview content with sample filters
internal val lambda_2: @Composable () -> Unit = {
    SingleFiltersScreen(
        component = EmptySingleFiltersComponent(
            SingleFiltersScreenState(
                singleFiltersItems = listOf(
                    SingleFiltersItem(
                        title = R.string.document_flow_list_quick_filter_submission,
                        type = SingleFilterItemUi.DocumentFlowTypeFilters.Submission,
                        isChosen = true
                    ),
                    SingleFiltersItem(
                        title = R.string.document_flow_list_quick_filter_submission,
                        type = SingleFilterItemUi.DocumentFlowTypeFilters.Submission,
                        isChosen = false
                    ),
                    SingleFiltersItem(
                        title = R.string.document_flow_list_quick_filter_submission,
                        type = SingleFilterItemUi.DocumentFlowTypeFilters.Submission,
                        isChosen = false
                    ),
                    SingleFiltersItem(
                        title = R.string.document_flow_list_quick_filter_submission,
                        type = SingleFilterItemUi.DocumentFlowTypeFilters.Submission,
                        isChosen = false
                    ),
                    SingleFiltersItem(
                        title = R.string.document_flow_list_quick_filter_submission,
                        type = SingleFilterItemUi.DocumentFlowTypeFilters.Submission,
                        isChosen = false
                    )
                ),
                toolbarTitleRes = R.string.document_flow_filters_document_type
            )
        )
    )
}
