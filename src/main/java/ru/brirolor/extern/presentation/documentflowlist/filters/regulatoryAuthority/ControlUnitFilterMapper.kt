package ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.repository.model.ControlUnitFilterType

class ControlUnitFilterMapper(private val resourceProvider: ResourceProvider) {

    fun mapTypeToString(filterType: ControlUnitFilterType): String {
        // The when covers every enum value without an else, so a new ControlUnitFilterType will
        // not compile until it gets a label here.
        val resourceId = when(filterType) {
            ControlUnitFilterType.ALL -> R.string.document_flow_list_filters_control_unit_all
            ControlUnitFilterType.FNS -> R.string.document_flow_list_filters_control_unit_fns
            ControlUnitFilterType.ROSSTAT -> R.string.document_flow_list_filters_control_unit_rosstat
            ControlUnitFilterType.FSS -> R.string.document_flow_list_filters_control_unit_fss
            ControlUnitFilterType.PFR -> R.string.document_flow_list_filters_control_unit_pfr
        }
        return resourceProvider.getString(resourceId)
    }
}
