/*
 * Holds one row of the control-unit filter list: the filter type, its display label and whether it
 * is the chosen filter.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority

import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType

data class ControlUnitViewModel(
        val controlUnitFilterType: ControlUnitFilterType,
        val text: String,
        val isSelected: Boolean
)
