/*
 * Adapts a DocumentFlowFiltersComponent to a two-argument chip callback. Each call passes the
 * enabled flag and the SedoType, unchanged and in that order, to onChipClick.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType.SedoType
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

internal class ChipClickFunction(
    private val component: DocumentFlowFiltersComponent
) : Function2<Boolean, SedoType, Unit> {
    override fun invoke(enabled: Boolean, sedoType: SedoType) {
        component.onChipClick(enabled, sedoType)
    }
}
