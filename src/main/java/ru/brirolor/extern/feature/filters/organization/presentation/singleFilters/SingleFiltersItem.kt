/*
 * Holds one single-filter row: a string resource title, its filter type and whether it is chosen.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.singleFilters

import androidx.annotation.StringRes

import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi

data class SingleFiltersItem(
    @StringRes val title: Int,
    val type: SingleFilterItemUi,
    val isChosen: Boolean,
)
