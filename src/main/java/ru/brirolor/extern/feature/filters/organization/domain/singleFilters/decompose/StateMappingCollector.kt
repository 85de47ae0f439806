/*
 * Converts each store state into the state the single-filter screen renders. The subtype of
 * chosenType picks which filter family is listed: every control unit type or every document flow
 * type, in the order given by that type's values. Each entry pairs a string resource caption with
 * the matching SingleFilterItemUi case, which the component maps back to a domain type when
 * clicked. An entry is flagged as chosen when it matches the current selection. The toolbar title
 * resource follows the same subtype, and the finished state goes straight to the downstream
 * collector.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose

import kotlinx.coroutines.flow.FlowCollector

import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersState
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFiltersScreenState
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersItem

internal class StateMappingCollector(
    private val collector: FlowCollector<SingleFiltersScreenState>,
    private val component: DefaultSingleFiltersComponent,
) : FlowCollector<SingleFiltersState> {

    /**
     * Runs once per store state and rebuilds the whole list each time, so the output never depends
     * on an earlier emission. Example: with ControlUnitTypeData whose controlUnitFilterType is
     * Fss, the result has one item per ControlUnitFilterType value. Only the Fss item has isChosen
     * true, and the title is document_flow_filters_control_unit.
     */
    override suspend fun emit(
        value: SingleFiltersState,
    ) {
        val singleFiltersUiList: List<SingleFiltersItem> = when (value.chosenType) {
            is SingleFiltersData.ControlUnitTypeData -> {
                ControlUnitFilterType.values.map { type ->
                    val caption = when (type) {
                        ControlUnitFilterType.All -> ru.brirolor.extern.R.string.document_flow_list_filters_control_unit_all
                        ControlUnitFilterType.Fns -> ru.brirolor.extern.R.string.document_flow_list_filters_control_unit_fns
                        ControlUnitFilterType.Rosstat -> ru.brirolor.extern.R.string.document_flow_list_filters_control_unit_rosstat
                        ControlUnitFilterType.Fss -> ru.brirolor.extern.R.string.document_flow_list_filters_control_unit_fss
                        ControlUnitFilterType.Pfr -> ru.brirolor.extern.R.string.document_flow_list_filters_control_unit_pfr
                        ControlUnitFilterType.Sfr -> ru.brirolor.extern.R.string.document_flow_list_filters_control_unit_sfr
                    }

                    val uiType = when (type) {
                        ControlUnitFilterType.All -> SingleFilterItemUi.DocumentFlowControlUnitTypes.All
                        ControlUnitFilterType.Fns -> SingleFilterItemUi.DocumentFlowControlUnitTypes.Fns
                        ControlUnitFilterType.Rosstat -> SingleFilterItemUi.DocumentFlowControlUnitTypes.Rosstat
                        ControlUnitFilterType.Fss -> SingleFilterItemUi.DocumentFlowControlUnitTypes.Fss
                        ControlUnitFilterType.Pfr -> SingleFilterItemUi.DocumentFlowControlUnitTypes.Pfr
                        ControlUnitFilterType.Sfr -> SingleFilterItemUi.DocumentFlowControlUnitTypes.Sfr
                    }

                    SingleFiltersItem(
                        title = caption,
                        type = uiType,
                        isChosen = value.chosenType.controlUnitFilterType == type,
                    )
                }
            }

            is SingleFiltersData.DocumentFlowTypeData -> {
                DocumentFlowFilterType.values.map { type ->
                    val caption = when (type) {
                        DocumentFlowFilterType.All -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_all
                        DocumentFlowFilterType.Application -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_application
                        DocumentFlowFilterType.Demand -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_demands
                        DocumentFlowFilterType.Letter -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_letters
                        DocumentFlowFilterType.Reconciliation -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_reconciliation
                        DocumentFlowFilterType.Report -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_reports
                        is DocumentFlowFilterType.Sedo -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_sedo
                        DocumentFlowFilterType.Submission -> ru.brirolor.extern.R.string.document_flow_list_quick_filter_submission
                    }

                    val uiType = when (type) {
                        DocumentFlowFilterType.All -> SingleFilterItemUi.DocumentFlowTypeFilters.All
                        DocumentFlowFilterType.Application -> SingleFilterItemUi.DocumentFlowTypeFilters.Application
                        DocumentFlowFilterType.Demand -> SingleFilterItemUi.DocumentFlowTypeFilters.Demand
                        DocumentFlowFilterType.Letter -> SingleFilterItemUi.DocumentFlowTypeFilters.Letter
                        DocumentFlowFilterType.Reconciliation -> SingleFilterItemUi.DocumentFlowTypeFilters.Reconciliation
                        DocumentFlowFilterType.Report -> SingleFilterItemUi.DocumentFlowTypeFilters.Report
                        is DocumentFlowFilterType.Sedo -> SingleFilterItemUi.DocumentFlowTypeFilters.Sedo
                        DocumentFlowFilterType.Submission -> SingleFilterItemUi.DocumentFlowTypeFilters.Submission
                    }

                    SingleFiltersItem(
                        title = caption,
                        type = uiType,
                        isChosen = value.chosenType.documentFlowFilterType::class == type::class,
                    )
                }
            }
        }

        collector.emit(
            SingleFiltersScreenState(
                singleFiltersItems = singleFiltersUiList,
                toolbarTitleRes = when (value.chosenType) {
                    is SingleFiltersData.ControlUnitTypeData -> ru.brirolor.extern.R.string.document_flow_filters_control_unit
                    is SingleFiltersData.DocumentFlowTypeData -> ru.brirolor.extern.R.string.document_flow_filters_document_type
                },
            )
        )
    }
}
