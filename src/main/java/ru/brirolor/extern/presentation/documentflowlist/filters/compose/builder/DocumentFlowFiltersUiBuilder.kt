/*
 * Bundles the three filter-item builders so they can be passed and injected as one value.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder

data class DocumentFlowFiltersUiBuilder(
    val filterItemUiFactory: FilterItemUiBuilder,
    val destinationFilterItemUiFactory: DestinationFilterItemUiBuilder,
    val filterDateItemUiFactory: FilterDateItemUiBuilder,
)
