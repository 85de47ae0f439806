/*
 * Holds the document flow list screen state: a paginated list of DocumentFlow items, the DSS
 * banner flag, the filter and banner states, and the user role. SavedState is its Parcelable
 * snapshot.
 */
package ru.brirolor.extern.store.documentflowlist

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.shared.repository.model.UserRole
import ru.brirolor.extern.common.shared.store.pagination.PaginationState
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow
import ru.brirolor.extern.store.independentState.BannerState

data class DocumentFlowListState(
    val paginationState: PaginationState<DocumentFlow>,
    val isShowDssBanner: Boolean,
    val totalFilterState: TotalFilterState,
    val userRole: UserRole?,
    val bannerState: BannerState,
) {

    @Parcelize
    data class SavedState(
        val paginationState: PaginationState.SavedState<DocumentFlow>,
        val isDssBannerVisible: Boolean,
        val totalFilterState: TotalFilterState.SavedState,
        val userRole: UserRole?,
        val bannerState: BannerState.SavedState
    ) : Parcelable

}
