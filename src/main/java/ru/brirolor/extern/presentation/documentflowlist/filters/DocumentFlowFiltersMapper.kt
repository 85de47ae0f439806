package ru.brirolor.extern.presentation.documentflowlist.filters

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.repository.model.DocumentFlowFilterType

class DocumentFlowFiltersMapper(
    private val resourceProvider: ResourceProvider
) {

    /**
     * The when is exhaustive over the enum, so a new filter type fails to compile until it is
     * given a string here.
     */
    fun mapTypeToString(filterType: DocumentFlowFilterType) = resourceProvider.getString(
        when (filterType) {
            DocumentFlowFilterType.ALL -> R.string.document_flow_list_quick_filter_all
            DocumentFlowFilterType.REPORT -> R.string.document_flow_list_quick_filter_reports
            DocumentFlowFilterType.REQUEST -> R.string.document_flow_list_quick_filter_demands
            DocumentFlowFilterType.LETTER -> R.string.document_flow_list_quick_filter_letters
            DocumentFlowFilterType.RECONCILIATION -> R.string.document_flow_list_quick_filter_reconciliation
            DocumentFlowFilterType.APPLICATION -> R.string.document_flow_list_quick_filter_application
            DocumentFlowFilterType.SUBMISSION -> R.string.document_flow_list_quick_filter_submission
        }
    )
}
