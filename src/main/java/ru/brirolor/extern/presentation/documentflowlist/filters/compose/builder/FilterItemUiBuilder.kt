/*
 * Builds the text and rows of the document-flow filter screen from domain filter values, reading
 * every label through the injected ResourceProvider. The type and organization methods return
 * plain strings used as subtitles. controlUnitItems returns a list that holds either one
 * control-unit row or nothing, so the caller can add it whatever document type is chosen. It is a
 * member extension, so it can only be called where a FilterItemUiBuilder is in scope, for example
 * inside with(builder).
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.DocumentFlowFiltersItemsUi

data class FilterItemUiBuilder(
    val resourceProvider: ResourceProvider
) {

    /**
     * The name of the chosen document-flow type, as the quick filters name it.
     */
    fun documentFlowTypeUi(type: DocumentFlowFilterType): String = resourceProvider.getString(
        when (type) {
            // Every type maps to its own quick-filter label. Sedo is matched with is because it
            // carries a direction, and all directions share one label.
            DocumentFlowFilterType.All -> R.string.document_flow_list_quick_filter_all
            DocumentFlowFilterType.Report -> R.string.document_flow_list_quick_filter_reports
            DocumentFlowFilterType.Demand -> R.string.document_flow_list_quick_filter_demands
            is DocumentFlowFilterType.Sedo -> R.string.document_flow_list_quick_filter_sedo
            DocumentFlowFilterType.Letter -> R.string.document_flow_list_quick_filter_letters
            DocumentFlowFilterType.Reconciliation -> R.string.document_flow_list_quick_filter_reconciliation
            DocumentFlowFilterType.Application -> R.string.document_flow_list_quick_filter_application
            DocumentFlowFilterType.Submission -> R.string.document_flow_list_quick_filter_submission
        }
    )

    /**
     * The chosen organization's name; without one, every organization.
     */
    fun organizations(organization: Organization?): String =
        organization?.name ?: resourceProvider.getString(R.string.document_flow_filters_organization_all)

    /**
     * The control-unit row, only for the types sent to or received from a control unit (all,
     * reports, demands, letters).
     */
    fun ControlUnitFilterType.controlUnitItems(documentType: DocumentFlowFilterType): List<DocumentFlowFiltersItemsUi> =
        when (documentType) {
            // Only these four types get the row, while Sedo, Reconciliation, Application and
            // Submission fall to else and yield an empty list. For example, Demand with the
            // receiver Fns gives one row whose title is the control-unit string and whose subtitle
            // is the Fns string.
            DocumentFlowFilterType.All,
            DocumentFlowFilterType.Report,
            DocumentFlowFilterType.Demand,
            DocumentFlowFilterType.Letter -> listOf(
                DocumentFlowFiltersItemsUi.FilterItemUi.FilterItemControlUnitTypeUi(
                    title = resourceProvider.getString(R.string.document_flow_filters_control_unit),
                    subtitle = resourceProvider.getString(
                        when (this) {
                            // The receiver is the selected control unit, and each of its six
                            // values picks its own subtitle string.
                            ControlUnitFilterType.All -> R.string.document_flow_list_filters_control_unit_all
                            ControlUnitFilterType.Fns -> R.string.document_flow_list_filters_control_unit_fns
                            ControlUnitFilterType.Rosstat -> R.string.document_flow_list_filters_control_unit_rosstat
                            ControlUnitFilterType.Fss -> R.string.document_flow_list_filters_control_unit_fss
                            ControlUnitFilterType.Pfr -> R.string.document_flow_list_filters_control_unit_pfr
                            ControlUnitFilterType.Sfr -> R.string.document_flow_list_filters_control_unit_sfr
                        }
                    ),
                )
            )
            else -> emptyList()
        }
}
