/*
 * Holds one snapshot of the filter screen: its filter items, the apply button state and whether
 * reset is shown.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi

import ru.brirolor.extern.presentation.documentflowlist.filters.compose.items.DocumentFlowFiltersItemsUi

data class DocumentFlowFiltersStateUi(
    val documentFlowFiltersItemsUi: List<DocumentFlowFiltersItemsUi>,
    val applyButtonStateUi: ApplyButtonStateUi,
    val isResetButtonVisible: Boolean,
)
