/*
 * Turns a control-unit filter type into its localized display label by choosing a string resource
 * and resolving it through the injected ResourceProvider.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType

class ControlUnitFilterMapper(private val resourceProvider: ResourceProvider) {

    fun mapTypeToString(filterType: ControlUnitFilterType): String {
        // The when has no else branch, so it compiles only while it covers every
        // ControlUnitFilterType; a new type needs its own label here.
        val resourceId = when(filterType) {
            ControlUnitFilterType.All -> R.string.document_flow_list_filters_control_unit_all
            ControlUnitFilterType.Fns -> R.string.document_flow_list_filters_control_unit_fns
            ControlUnitFilterType.Rosstat -> R.string.document_flow_list_filters_control_unit_rosstat
            ControlUnitFilterType.Fss -> R.string.document_flow_list_filters_control_unit_fss
            ControlUnitFilterType.Pfr -> R.string.document_flow_list_filters_control_unit_pfr
            ControlUnitFilterType.Sfr -> R.string.document_flow_list_filters_control_unit_sfr
        }
        return resourceProvider.getString(resourceId)
    }
}
