/*
 * Turns each document flow filter type into its localized quick-filter label. It picks a string
 * resource in a when expression and reads it through the resource provider. The when has no else
 * branch and must cover every filter type, so a new type needs a branch here.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType

class DocumentFlowFiltersMapper(
    private val resourceProvider: ResourceProvider
) {

    fun mapTypeToString(filterType: DocumentFlowFilterType) = resourceProvider.getString(
        when (filterType) {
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
}
