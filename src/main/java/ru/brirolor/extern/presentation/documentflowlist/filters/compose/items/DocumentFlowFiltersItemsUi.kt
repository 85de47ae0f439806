/*
 * Models the filter screen as a closed set of row types that a list renderer can switch over
 * exhaustively. Builders produce these rows, for example the SEDO chip row and the control-unit
 * row.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.items

import org.threeten.bp.LocalDate

import ru.brirolor.extern.store.documentflowlist.FilterCreatedDate

sealed class DocumentFlowFiltersItemsUi {

    data class DestinationFilterItemUi(
        val activeSedoDestinationChipTypeUi: SedoDestinationChipTypeUi
    ) : DocumentFlowFiltersItemsUi()

    data class FilterDateItemUi(
        val titleText: String,
        val filterDateItemFromUi: FilterDateItemFromUi,
        val filterDateItemToUi: FilterDateItemToUi,
    ) : DocumentFlowFiltersItemsUi()

    /**
     * This is not a row by itself: the from and to parts live only inside FilterDateItemUi. Each
     * pairs its display text with an optional chosen date and the minimum and maximum a picker may
     * offer.
     */
    data class FilterDateItemFromUi(
        val dateFrom: String,
        val currentDate: FilterCreatedDate.From?,
        val minDateFrom: LocalDate,
        val maxDateFrom: LocalDate
    )

    data class FilterDateItemToUi(
        val dateTo: String,
        val currentDate: FilterCreatedDate.To?,
        val minDateTo: LocalDate,
        val maxDateTo: LocalDate
    )

    data class MultiuserModeUi(
        val isActive: Boolean
    ) : DocumentFlowFiltersItemsUi()

    object FiltersTitle : DocumentFlowFiltersItemsUi()

    /**
     * Groups the title-plus-subtitle rows so they can be drawn by one shared layout.
     */
    sealed class FilterItemUi : DocumentFlowFiltersItemsUi() {
        abstract val title: String
        abstract val subtitle: String

        data class FilterItemControlUnitTypeUi(
            override val title: String,
            override val subtitle: String,
        ) : FilterItemUi()

        data class FilterItemOrganisationsUi(
            override val title: String,
            override val subtitle: String,
        ) : FilterItemUi()

        data class FilterItemDocumentFlowTypeFilterUi(
            override val title: String,
            override val subtitle: String,
        ) : FilterItemUi()
    }

}
