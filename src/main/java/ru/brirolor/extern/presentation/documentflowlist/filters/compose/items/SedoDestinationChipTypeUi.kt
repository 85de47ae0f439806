/*
 * Lists the three SEDO direction chips as singletons that mirror SedoType one to one. The private
 * constructor keeps the set closed to the nested objects.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.items

import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType

sealed class SedoDestinationChipTypeUi private constructor() {

    object All: SedoDestinationChipTypeUi() {
        private val type = DocumentFlowFilterType.SedoType.All
    }

    object Incoming : SedoDestinationChipTypeUi() {
        val type = DocumentFlowFilterType.SedoType.Incoming
    }

    object Outgoing : SedoDestinationChipTypeUi() {
        val type = DocumentFlowFilterType.SedoType.Outgoing
    }
}
