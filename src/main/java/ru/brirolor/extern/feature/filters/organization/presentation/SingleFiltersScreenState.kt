/*
 * Holds the rows of a single-filter screen and an optional string resource id for its toolbar
 * title.
 */
package ru.brirolor.extern.feature.filters.organization.presentation

import androidx.annotation.StringRes
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersItem

data class SingleFiltersScreenState(
  val singleFiltersItems: List<SingleFiltersItem>,
  @StringRes val toolbarTitleRes: Int?,
)
