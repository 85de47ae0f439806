/*
 * Holds the currently chosen filter data; SavedState is the Parcelable copy passed as arguments
 * and restored through ApplyArgs.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData

data class SingleFiltersState(
    val chosenType: SingleFiltersData
) {

    @Parcelize
    data class SavedState(
        val chosenType: SingleFiltersData
    ) : Parcelable
}
